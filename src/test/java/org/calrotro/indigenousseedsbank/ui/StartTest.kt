/*
 * Checks the start of MainActivity with the compose clock under manual control. The splash texts
 * must be present at once, and Home must be absent two seconds in. After a third second the clock
 * runs freely again, and Home and its data must appear.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.calrotro.indigenousseedsbank.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: MainActivity shows the splash, then Home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    @Test
    fun splashThenHome() {
        // Stops the clock from moving on its own, so only advanceTimeBy moves time.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Example Grain Archive").assertExists()
        compose.onNodeWithText("🌱").assertExists()
        compose.mainClock.advanceTimeBy(2_000)
        // Two seconds in, the splash is still showing.
        compose.onNodeWithText("Welcome").assertDoesNotExist()
        compose.mainClock.advanceTimeBy(1_000)
        // Home's data loads asynchronously, so the clock is released before waiting for it.
        compose.mainClock.autoAdvance = true
        compose.waitForText("Welcome")
        compose.waitForText("Sorghum")
    }
}
