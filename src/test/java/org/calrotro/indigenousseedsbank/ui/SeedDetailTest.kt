/*
 * Follows a seed from Home to its detail screen, checks its fields and related guardians and
 * knowledge entries, then opens a guardian and, after a back press, a knowledge entry. open waits
 * for a card's text, scrolls the first node with that text into view, taps it and waits for a text
 * of the target screen.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.calrotro.indigenousseedsbank.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6: a seed's fields, and its guardian and knowledge entry opening their own screens. */
@RunWith(RobolectricTestRunner::class)
class SeedDetailTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    private fun open(card: String, shows: String) {
        compose.waitForText(card)
        // The same text can appear on several nodes, for example on Home and in lists, so the
        // first match is scrolled into view before it is tapped.
        compose.onAllNodesWithText(card)[0].performScrollTo().performClick()
        compose.waitForText(shows)
    }

    @Test
    fun fieldsGuardianAndKnowledgeEntry() {
        compose.waitForText("Welcome")
        open("Sorghum", "Seed Details")
        // Waits for a guardian row before the one-shot exists checks, which do not retry.
        compose.waitForText("Kibwezi Dryland Seed Bank")
        // The rainfall range uses an en dash, not a hyphen, so it must be matched exactly.
        listOf("Scientific name: Sorghum bicolor", "Crop type: cereal", "Maturity: 110 days", "Climate zones: arid, semi_arid",
            "Rainfall: 400–800 mm", "Drought tolerance: high", "Conservation status: common", "Mary Mwende",
            "Kitui Community Seed Bank", "Storing sorghum with wood ash")
            .forEach { compose.onNodeWithText(it).assertExists() }

        open("Mary Mwende", "Guardian Details")
        compose.waitForText("Type: individual")
        // The back press goes through the dispatcher on the UI thread and returns from the
        // guardian to the seed detail.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Seed Details")
        open("Storing sorghum with wood ash", "Knowledge Entry")
        compose.waitForText("Documented: September 14, 2023")
    }
}
