/*
 * Tests the knowledge list and a single knowledge entry in MainActivity against the stub.
 * openKnowledge reaches the list through Home's clickable tab and waits for a known title. entries
 * collects the first text of every node containing " · " as the set of shown titles. One test
 * checks that a category chip narrows the seven entries and that All restores them, then opens an
 * entry; the other opens an entry and checks its fields, including dates written out in words.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.calrotro.indigenousseedsbank.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 10 and 11: the knowledge list with its category chips, and a knowledge entry. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class KnowledgeTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    /**
     * Exactly these titles are expected once the Seed Saving chip is selected.
     */
    private val seedSaving = setOf("Storing sorghum with wood ash", "Sun-drying cowpea in gourds")

    private fun openKnowledge() {
        compose.waitForText("Welcome")
        compose.onNode(hasText("Knowledge") and hasClickAction()).performClick()
        compose.waitForIdle()
        compose.waitForText("Storing sorghum with wood ash")
    }

    /** Titles of the entry cards shown. */
    private fun entries() = compose.onAllNodes(hasText(" · ", substring = true)).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text][0].text }.toSet()

    @Test
    fun categoryChipsFilterTheEntries() {
        openKnowledge()
        // Waits for the Seed Saving chip to appear before the one-shot checks that the other chips
        // exist.
        compose.waitForText("Seed Saving")
        listOf("All", "Cultivation", "Cultural Practice", "Food Preparation")
            .forEach { compose.onNode(hasText(it) and hasClickAction()).assertExists() }
        // Seven cards show with no category chosen.
        assertEquals(7, entries().size)
        compose.onNodeWithText("Seed Saving").performClick()
        // Compared as sets, so the order of the filtered cards does not matter.
        compose.waitUntil(20_000) { entries() == seedSaving }
        compose.onNodeWithText("All").performClick()
        // All removes the category and restores the seven cards.
        compose.waitUntil(20_000) { entries().size == 7 }
        compose.onNodeWithText("Soaking mitoo overnight").performClick()
        compose.waitForText("Knowledge holder: Tom Ouma")
    }

    @Test
    fun entryShowsItsFieldsWithFormattedDates() {
        openKnowledge()
        compose.onNodeWithText("Storing sorghum with wood ash").performClick()
        // The date is shown as month name, day and year, as in "September 14, 2023".
        compose.waitForText("Documented: September 14, 2023")
        listOf(
            "Added: September 14, 2023", "Knowledge holder: Mary Mwende", "Region: Kitui Central",
            "Documented by: Kitui Seed Team", "Tags: storage, weevils", "Storing sorghum with wood ash (image 1)"
        ).forEach { compose.onNodeWithText(it).assertExists() }
        // The entry's linked seed appears by its common name.
        compose.onNodeWithText("Sorghum").assertExists()
    }
}
