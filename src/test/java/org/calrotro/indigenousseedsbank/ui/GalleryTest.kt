/*
 * Opens the gallery and the videos screens from home and checks that each card shows its type, or
 * its duration and description. It also checks that opening an image leads to a screen one back
 * press away from the gallery. The card helper scrolls the lazy list to a title and then asserts
 * on the node that holds that title. So each card's texts must be merged into a single node.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.calrotro.indigenousseedsbank.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 14 and 15: the gallery and the videos. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * AppRule wraps the compose rule, so it is set up before MainActivity launches.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    /** Scrolls the list to the card titled [title] and checks it also shows [texts]. */
    private fun card(title: String, vararg texts: String) {
        // Finds the lazy list by its scroll-to-node action and scrolls until the title is
        // composed.
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        // Each text is checked on the node found by the title, so it passes only if the card
        // merges the title and that text into one node.
        texts.forEach { compose.onNodeWithText(title).assert(hasText(it)) }
    }

    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // Waits after the back press so the next assertion sees the screen below.
        compose.waitForIdle()
    }

    @Test
    fun galleryShowsEachItemAndAnImageOpensItsRoute() {
        compose.waitForText("Welcome")
        compose.onNodeWithText("Gallery").performClick()
        compose.waitForText("image")
        listOf("Sorghum harvest in Kitui", "Community seed bank shelves", "Managu market stall", "Seed fair in Wote")
            .forEach { card(it, "image") }
        listOf("How to store seed with ash", "Planting zai pits", "Cooking traditional vegetables")
            .forEach { card(it, "video") }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Sorghum harvest in Kitui"))
        compose.onNodeWithText("Sorghum harvest in Kitui").performClick()
        compose.waitForIdle()
        compose.waitForText("image")
        // The image's screen shows no "Duration" text, which only video cards show.
        compose.onAllNodesWithText("Duration", substring = true).assertCountEquals(0)
        back()
        // One back press returns to the gallery, not home; a second one reaches home.
        compose.onNodeWithText("Sorghum harvest in Kitui").assert(hasText("image"))
        compose.onAllNodesWithText("Welcome").assertCountEquals(0)
        back()
        compose.waitForText("Welcome")
    }

    @Test
    fun videosListsOnlyTheVideos() {
        compose.waitForText("Welcome")
        compose.onNodeWithText("Videos").performClick()
        compose.waitForText("Duration: 4:12")
        // The image item does not appear on the videos screen.
        compose.onAllNodesWithText("Sorghum harvest in Kitui").assertCountEquals(0)
        card("How to store seed with ash", "Duration: 4:12", "Mary Mwende shows ash storage.")
        card("Planting zai pits", "Duration: 6:30", "Digging pits that hold rain for sorghum.")
        card("Cooking traditional vegetables", "Duration: 8:05", "Recipes for managu, mrenda and mitoo.")
    }
}
