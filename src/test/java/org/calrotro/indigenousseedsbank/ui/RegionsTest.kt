/*
 * Tests the regions list's search and county filter, a region's detail, and the error shown when a
 * refresh fails. regions reads the first text of every node containing " · " as the region names
 * in screen order. openRegions goes from Home to the list and waits for all five regions. The
 * second test stops the stub through the AppRule it keeps, so that a refresh fails.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.calrotro.indigenousseedsbank.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 12 and 13: the regions list with search and county filter, and a region's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class RegionsTest {
    /**
     * Kept in a field, not inline in the chain, so that a test can stop its server.
     */
    private val app = AppRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    /** Names of the region cards shown. */
    private fun regions() = compose.onAllNodes(hasText(" · ", substring = true)).fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text][0].text }

    private fun openRegions() {
        compose.waitForText("Welcome")
        compose.onNodeWithText("Regions").performClick()
        compose.waitForText("Search regions")
        // The search field appears before the data, so this also waits for the five unfiltered
        // regions.
        compose.waitUntil(20_000) { regions().size == 5 }
    }

    @Test
    fun searchAndCountyNarrowTheListAndARegionOpens() {
        openRegions()
        // The search box is taken as the only node that accepts text input.
        compose.onNode(hasSetTextAction()).performTextInput("Kibwezi")
        compose.waitUntil(20_000) { regions() == listOf("Kibwezi") }
        // Clearing the query must bring back all five regions.
        compose.onNode(hasSetTextAction()).performTextClearance()
        compose.waitUntil(20_000) { regions().size == 5 }
        // The county chip narrows the list to that county's two regions, expected in this order.
        compose.onNodeWithText("Kitui").performClick()
        compose.waitUntil(20_000) { regions().size == 2 }
        assertEquals(listOf("Kitui Central", "Mwingi"), regions())
        compose.onNodeWithText("Mwingi").performClick()
        compose.waitForText("Region Details")
        // The detail shows the region's sub-county.
        compose.waitForText("Sub-county: Mwingi Central")
    }

    @Test
    fun detailShowsZoneAndCommunitiesAndRefreshRefetches() {
        openRegions()
        compose.onNodeWithText("Bondo").performClick()
        compose.waitForText("Agro-ecological zone: Sub Humid Lowland")
        listOf("Average rainfall: 1100 mm", "• Luo", "• Suba").forEach { compose.onNodeWithText(it).assertExists() }
        // With the stub stopped, the refresh that follows cannot reach the server.
        app.server.stop()
        compose.onNodeWithText("Refresh").performClick()
        // The failed refetch shows a Retry control and a message containing "Network error".
        compose.waitForText("Retry")
        compose.onNodeWithText("Network error", substring = true).assertExists()
    }
}
