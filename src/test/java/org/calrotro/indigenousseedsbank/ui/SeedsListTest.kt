/*
 * Tests the seed catalogue's paging, refresh, search and filters against the stub's twenty seeds,
 * on a very tall screen so every card is composed. openSeeds runs before each test and opens the
 * Seeds tab from Home. shows polls until the first texts of the nodes containing " · " equal the
 * expected names in order and, if one is given, the paging label shows too. It then returns
 * whether "Load more" is offered. Each test checks that result where paging matters.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.calrotro.indigenousseedsbank.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 3-5: the seed catalogue's paging, refresh, search and filters against the stub's 20 seeds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class SeedsListTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    /**
     * The first page: fifteen names in alphabetical order.
     */
    private val page1 = ("Aerial Yam,African Nightshade,Amaranth,Arrowroot,Bambara Groundnut,Bottle Gourd,Cassava," +
        "Cowpea,Ethiopian Kale,Finger Millet,Green Gram,Jute Mallow,Lablab Bean,Pearl Millet,Pigeon Pea").split(",")
    /**
     * The last five names, which arrive only with the second page.
     */
    private val page2 = listOf("Sesame", "Slender Leaf", "Sorghum", "Spider Plant", "Sweet Potato")

    /** Waits until the seed cards are exactly [names] (and [paging] is shown) and tells whether "Load more" is offered. */
    private fun shows(names: List<String>, paging: String? = null): Boolean {
        // Polling both conditions together avoids accepting cached rows shown before the server's
        // answer.
        compose.waitUntil(20_000) {
            compose.onAllNodes(hasText(" · ", substring = true)).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text][0].text } == names &&
                (paging == null || compose.onAllNodesWithText(paging).fetchSemanticsNodes().isNotEmpty())
        }
        // Read once after the wait, so it reflects the list that matched.
        return compose.onAllNodesWithText("Load more").fetchSemanticsNodes().isNotEmpty()
    }

    private fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /**
     * Runs after the rule chain, so the stub and a cleared database are already in place.
     */
    @Before
    fun openSeeds() {
        compose.waitForText("Welcome")
        compose.onNode(hasText("Seeds") and hasClickAction()).performClick()
        compose.waitForText("Seed Catalogue")
    }

    @Test
    fun pagesThenRefresh() {
        // Fifteen of twenty are shown, so "Load more" must be offered.
        assertTrue(shows(page1, "1–15 of 20"))
        tap("Load more")
        // The second page is appended, not swapped in: twenty cards, the range 16–20, and nothing
        // more to load.
        assertFalse(shows(page1 + page2, "16–20 of 20"))
        tap("Refresh")
        // Refresh goes back to the first page only, with "Load more" offered again.
        assertTrue(shows(page1, "1–15 of 20"))
    }

    @Test
    fun searchThenClearedQuery() {
        shows(page1, "1–15 of 20")
        // Found by description, which only the server searches.
        compose.onNodeWithText("Search seeds").performTextInput("ugali")
        // Two matches with no paging label, and a search result offers no "Load more".
        assertFalse(shows(listOf("Jute Mallow", "Sorghum")))
        compose.onNodeWithText("Search seeds").performTextClearance()
        // Clearing the query restores the unfiltered first page.
        assertTrue(shows(page1, "1–15 of 20"))
    }

    /** Each step's cached rows, shown first, differ from the server's, so every wait is for the server's. */
    @Test
    fun eachFilterKindThenClear() {
        shows(page1, "1–15 of 20")
        val high = "Bambara Groundnut,Bottle Gourd,Cassava,Cowpea,Green Gram,Pearl Millet,Pigeon Pea,Sesame,Sorghum".split(",")
        tap("high")
        // Nine seeds fit on one page, as the 1–9 label shows.
        shows(high, "1–9 of 9")
        tap("legume")
        // Adding the crop type keeps the first chip active, narrowing nine seeds to four.
        shows(listOf("Bambara Groundnut", "Cowpea", "Green Gram", "Pigeon Pea"), "1–4 of 4")
        tap("Clear filters")
        shows(page1, "1–15 of 20")
        tap("high")
        shows(high, "1–9 of 9")
        tap("rare")
        // A second chip of another kind combines with high, leaving one seed.
        shows(listOf("Pearl Millet"), "1–1 of 1")
        tap("Clear filters")
        shows(page1, "1–15 of 20")
        tap("arid")
        // Five results with no paging label are expected, and no "Load more".
        assertFalse(shows(listOf("Bottle Gourd", "Green Gram", "Pearl Millet", "Sesame", "Sorghum")))
        tap("short_rains")
        // The list gains Cowpea and Spider Plant, so this result is not arid's list narrowed
        // further.
        assertFalse(shows(listOf("Bottle Gourd", "Cowpea", "Green Gram", "Pearl Millet", "Sesame", "Spider Plant")))
        tap("Clear filters")
        assertTrue(shows(page1, "1–15 of 20"))
    }
}
