/*
 * Drives the whole app in one Robolectric test, from splash to the videos screen, and saves a PNG
 * screenshot at each stop. Each step clicks a visible text, then waits for a text that only the
 * next screen shows, so every screenshot is taken after its data has loaded. The shared counter
 * numbers the files in call order. The splash is the one step run on a paused Compose clock, so it
 * can be caught before it moves on.
 */
package org.calrotro.indigenousseedsbank

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.calrotro.indigenousseedsbank.ui.AppRule
import org.calrotro.indigenousseedsbank.ui.simulateLocation
import org.calrotro.indigenousseedsbank.ui.waitForText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's run command (`mvn -q test -Dtest=AppRun`; the normal test run leaves it out): starts
 * the stub server, points the app at it, launches MainActivity under Robolectric, walks through
 * every screen and writes a PNG of each to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppRun {
    /**
     * Launches MainActivity and also serves as the finder, clock and UI-thread runner for every
     * step below.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * AppRule is the outer rule, so its setup runs before the activity launches and its teardown
     * runs after the activity closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    /**
     * Starts at 0 and is pre-incremented in png, so the first screenshot is numbered 01 and the
     * numbers follow the order of the png calls.
     */
    private var shot = 0

    /**
     * Draws the whole decor view (system bars included) into an ARGB bitmap on the UI thread,
     * after Compose is idle, and writes it as a PNG.
     */
    private fun png(name: String) {
        compose.waitForIdle()
        val view = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { view.draw(Canvas(bitmap)) }
        // For example, the third call, png("seeds"), makes "03-seeds.png"; the zero padding keeps
        // the files in walk order when sorted by name.
        val file = File("target/screens/%02d-%s.png".format(++shot, name))
        // Creates target/screens on the first write; the path is relative to the test's working
        // directory.
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote $file")
    }

    /**
     * Uses the first match because a tab title can appear more than once on screen, for example as
     * the tab label and as a heading; onNodeWithText would fail when there are several matches.
     */
    private fun tab(title: String) = compose.onAllNodesWithText(title).onFirst().performClick()

    /**
     * Sends back through the activity's dispatcher on the UI thread, so it pops one screen the way
     * the system back key does.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun walkThroughEveryScreen() {
        // Sets the location before any screen loads; the map step later waits for a "0.8 km"
        // label.
        simulateLocation(-1.37, 38.01)

        // The clock is paused so the splash can be captured 1.2 s in; 2 s more (3.2 s in all)
        // moves past it, and auto-advance is then turned back on so the rest of the walk can wait
        // normally.
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeBy(1_200)
        png("splash")
        compose.mainClock.advanceTimeBy(2_000)
        compose.mainClock.autoAdvance = true
        compose.waitForText("Welcome")
        compose.waitForText("Mary Mwende")
        compose.waitForText("Kitui Central")
        png("home")

        tab("Seeds")
        // The first page shows 15 of the 20 seeds; "Load more" below then shows 16–20.
        compose.waitForText("1–15 of 20")
        png("seeds")
        compose.onNodeWithText("Search seeds").performTextInput("millet")
        compose.waitForText("Pearl Millet")
        png("seeds-search")
        compose.onNodeWithText("Search seeds").performTextClearance()
        compose.waitForText("1–15 of 20")
        compose.onNodeWithText("legume").performClick()
        compose.waitForText("Cowpea")
        png("seeds-filter")
        compose.onNodeWithText("Clear filters").performClick()
        compose.waitForText("1–15 of 20")
        // "Load more" sits below the list, so the scrollable node is scrolled until it comes into
        // view.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Load more"))
        compose.onNodeWithText("Load more").performClick()
        compose.waitForText("16–20 of 20")
        png("seeds-next-page")

        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Sorghum"))
        compose.onNodeWithText("Sorghum").performClick()
        compose.waitForText("Knowledge entries")
        compose.waitForText("Mary Mwende")
        png("seed-detail")
        // The guardian row can be below the fold, so it is scrolled into view before the click.
        compose.onNodeWithText("Mary Mwende").performScrollTo().performClick()
        // The substring "vailable" matches "Available" and "available" alike.
        compose.waitForText("vailable", substring = true)
        png("guardian-detail")
        // Two backs: guardian detail back to seed detail, then back to the seed list.
        back()
        back()

        tab("Guardians")
        compose.waitForText("Seed Guardians")
        compose.waitForText("Akinyi Otieno")
        png("guardians-list")
        compose.onNodeWithText("Map").performClick()
        compose.waitForText("0.8 km", substring = true)
        png("guardians-map")

        tab("Knowledge")
        compose.waitForText("Seed Saving")
        compose.onNodeWithText("Cultivation").performClick()
        compose.waitForIdle()
        png("knowledge-category")
        // Index 1 skips the first match, taken here to be the category just clicked, and opens the
        // next node whose text contains "Cultivation".
        compose.onAllNodesWithText("Cultivation", substring = true)[1].performClick()
        compose.waitForText("Knowledge Entry")
        compose.waitForText("Documented:", substring = true)
        png("knowledge-entry")
        back()

        tab("Home")
        compose.waitForText("Welcome")
        compose.onNodeWithText("Regions").performClick()
        compose.waitForText("Mwingi")
        png("regions")
        compose.onNodeWithText("Wote").performClick()
        compose.waitForText("Agro-ecological zone", substring = true)
        png("region-detail")
        // Two backs: region detail to the region list, then to home, which the next wait checks.
        back()
        back()

        compose.waitForText("Welcome")
        compose.onNodeWithText("Gallery").performClick()
        compose.waitForText("Gallery")
        // "image" is the type label that gallery cards show.
        compose.waitForText("image")
        png("gallery")
        compose.onNodeWithText("Videos").performClick()
        compose.waitForText("Duration:", substring = true)
        png("videos")
    }
}
