package org.calrotro.indigenousseedsbank.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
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

    /** Taps [chip] (none: only waits), then waits until the guardian cards are exactly [names]. */
    private fun shows(chip: String?, names: List<String>) {
        chip?.let { compose.onNodeWithText(it).performClick() }
        try { compose.waitUntil(20_000) {
            compose.onAllNodes(hasText(" · ", substring = true)).fetchSemanticsNodes()
                .map { it.config[SemanticsProperties.Text][0].text } == names
        } } catch (e: Throwable) { println("DEBUG " + compose.onRoot().printToString(maxDepth = 100)); throw e }
    }

    @Test
    fun filtersClearAndRefresh() {
        compose.waitForText("Welcome")
        compose.onNode(hasText("Guardians") and hasClickAction()).performClick()
        shows(null, all)
        shows("seed_bank", listOf("Kibwezi Dryland Seed Bank", "Kitui Community Seed Bank"))
        shows("Clear", all)
        val verified = listOf("Akinyi Otieno", "Kibwezi Dryland Seed Bank", "Kitui Community Seed Bank", "Mary Mwende",
            "Wote Farmers Cooperative")
        shows("Verified", verified)
        shows("Seeds available", verified - "Kibwezi Dryland Seed Bank")
        // Refresh reloads with the filters kept (the cache it shows first ignores them).
        shows("Refresh", verified - "Kibwezi Dryland Seed Bank")
        shows("Clear", all)
    }
}
