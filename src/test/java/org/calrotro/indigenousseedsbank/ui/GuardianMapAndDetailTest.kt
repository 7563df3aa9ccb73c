/*
 * Drives MainActivity through the guardians tab on a tall screen. It checks the map view's
 * distance cards, which appear only once a location exists, and the guardian detail's contents,
 * both at first and after coming back from a seed. openGuardians is the shared way in: wait for
 * Home, tap the clickable Guardians node, then wait for a known guardian card. nearby reads every
 * node whose text holds " km" and pairs its first two text pieces as name and distance.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

/** Jobs 8 and 9: the guardians map around the device's location, and a guardian's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class GuardianMapAndDetailTest {
    /**
     * Wrapped inside AppRule by the chain below, so the stub and a cleared database exist before
     * the activity starts.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    private fun openGuardians() {
        compose.waitForText("Welcome")
        // Requiring a click action picks the tab, not some other plain text that reads Guardians.
        compose.onNode(hasText("Guardians") and hasClickAction()).performClick()
        compose.waitForIdle()
        compose.waitForText("Mary Mwende")
    }

    /** The map's cards as (name, distance). */
    private fun nearby() = compose.onAllNodes(hasText(" km", substring = true)).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].let { t -> t[0].text to t[1].text } }

    @Test
    fun mapShowsNearbyGuardiansOnlyWithALocation() {
        openGuardians()
        compose.onNodeWithText("Map").performClick()
        // No location has been simulated yet, so the map must show its unavailable message.
        compose.waitForText("Location unavailable")
        compose.onNodeWithText("List").performClick()
        // Grants fine-location permission and sets a GPS fix while the list is shown; the map is
        // then opened again.
        simulateLocation(-1.37, 38.01)
        compose.onNodeWithText("Map").performClick()
        // Cards can arrive after the map opens, so this polls until at least one distance card
        // exists.
        compose.waitUntil(20_000) { nearby().isNotEmpty() }
        // Four guardians are expected, ordered by increasing distance, each distance with one
        // decimal and a km suffix.
        assertEquals(
            listOf("Mary Mwende" to "0.8 km", "Kitui Community Seed Bank" to "5.9 km",
                "Migwani Women Seed Savers" to "28.2 km", "John Musyoka" to "48.2 km"),
            nearby()
        )
        // Once a fix exists, the unavailable message must be gone entirely.
        compose.onAllNodesWithText("Location unavailable").assertCountEquals(0)
    }

    @Test
    fun detailShowsContactsLanguagesAndSeedsAndAgainOnReturn() {
        openGuardians()
        compose.onNodeWithText("Mary Mwende").performClick()
        // The seed rows load after the contact fields, so this waits for one of them before the
        // one-shot checks.
        compose.waitForText("Available now · 12 kg")
        listOf("Phone: +254711000101", "Email: mary@mail.example", "Languages: Kamba, Swahili, English", "Verified: yes")
            .forEach { compose.onNodeWithText(it).assertExists() }
        // assert on the node found by the seed name checks that the same merged card also carries
        // its availability text.
        compose.onNodeWithText("Pigeon Pea").assert(hasText("Next available: long_rains"))
        compose.onNodeWithText("Sorghum").assert(hasText("Available now · 12 kg")).performClick()
        compose.waitForText("Scientific name: Sorghum bicolor")
        // The back press goes through the activity's dispatcher on the UI thread, leaving the seed
        // detail for the guardian detail.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // The seed row must show again after returning, so the guardian detail is still populated.
        compose.waitForText("Available now · 12 kg")
        compose.onNodeWithText("Guardian Details").assertExists()
    }
}
