/*
 * Exercises the guardians list filters in MainActivity against the stub, on a very tall screen so
 * that every card is composed. shows optionally taps a control and then polls the semantics tree.
 * It reads clickable nodes without a Role as cards and waits until their first texts equal the
 * expected names in order and some card's last text ends with "verified". The single test steps
 * through no filter, Verified, Seeds available, Refresh, Clear and a type chip in turn.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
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
import org.robolectric.annotation.Config

/** Job 7: the guardians list, its type / verified / seeds-available filters, Clear and Refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp")
class GuardiansListTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    private val all = listOf("Akinyi Otieno", "John Musyoka", "Kibwezi Dryland Seed Bank", "Kitui Community Seed Bank",
        "Mary Mwende", "Migwani Women Seed Savers", "Siaya Indigenous Vegetables Group", "Wote Farmers Cooperative")
    /**
     * Separates controls, which define a Role, from cards, taken as clickable nodes without one.
     */
    private val role = SemanticsMatcher.keyIsDefined(SemanticsProperties.Role)

    /**
     * Taps the chip or button [control] (if any), then waits until the guardian cards are exactly [names], as the
     * server sends them: the cached rows shown first carry no "verified" mark.
     */
    private fun shows(control: String?, names: List<String>) {
        // With a null control nothing is tapped; the call only waits for the current list.
        control?.let { compose.onNode(hasText(it) and role).performClick() }
        compose.waitUntil(20_000) {
            val cards = compose.onAllNodes(hasClickAction() and !role).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text].map { t -> t.text } }
            // The "verified" ending excludes the cached rows shown first, so a match means the
            // server's list is on screen; comparing first texts checks both names and order.
            cards.map { it[0] } == names && cards.any { it.last().endsWith("verified") }
        }
    }

    @Test
    fun filtersClearAndRefresh() {
        compose.waitForText("Welcome")
        compose.onNode(hasText("Guardians") and hasClickAction()).performClick()
        shows(null, all)
        val verified = listOf("Akinyi Otieno", "Kibwezi Dryland Seed Bank", "Kitui Community Seed Bank", "Mary Mwende",
            "Wote Farmers Cooperative")
        shows("Verified", verified)
        // Seeds available narrows the verified list by one name, so the two filters combine rather
        // than replace each other.
        shows("Seeds available", verified - "Kibwezi Dryland Seed Bank")
        // Refresh must refetch with both filters still active and give the same five names.
        shows("Refresh", verified - "Kibwezi Dryland Seed Bank")
        // Clear removes every filter and brings back all eight guardians.
        shows("Clear", all)
        // A type chip alone leaves the two guardians of that type.
        shows("seed_bank", listOf("Kibwezi Dryland Seed Bank", "Kitui Community Seed Bank"))
    }
}
