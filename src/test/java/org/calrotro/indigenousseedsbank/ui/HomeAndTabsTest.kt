/*
 * Walks MainActivity's Home screen. It waits for a text from each section, then opens Regions,
 * Gallery and Videos, returning from each with a back press, and finally taps every bottom bar
 * tab. open taps the clickable node with a label and waits for a text that only the target screen
 * shows. back sends a back press through the activity's dispatcher on the UI thread.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import org.calrotro.indigenousseedsbank.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 2: Home's sections from the stub, its links, and the bottom bar. */
@RunWith(RobolectricTestRunner::class)
class HomeAndTabsTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    private fun open(label: String, shows: String) {
        compose.onNode(hasText(label) and hasClickAction()).performClick()
        compose.waitForText(shows)
    }

    @Test
    fun sectionsLinksAndTabs() {
        compose.waitForText("Welcome")
        // Popular (most viewed), rare only, first guardian and last region by the stub's order, first gallery item.
        listOf("Sorghum", "Cowpea", "Aerial Yam", "Akinyi Otieno", "Bondo", "Sorghum harvest in Kitui")
            .forEach { compose.waitForText(it) }

        // Each link is followed by back, so the next link is tapped on Home again.
        open("Regions", "Search regions")
        compose.waitForText("Kitui · Mwingi Central")
        back()
        open("Gallery", "image")
        back()
        open("Videos", "Duration: 4:12")
        back()
        // After three back presses the app must be on Home again.
        compose.waitForText("Welcome")

        // Tabs are tapped one after another with no back presses between them, ending on Home.
        open("Seeds", "Seed Catalogue")
        open("Guardians", "Seed Guardians")
        open("Knowledge", "Traditional Knowledge")
        open("Home", "Welcome")
    }
}
