/*
 * Checks that GuardianDetailScreen resets a GuardiansViewModel's detail state to null once the
 * screen leaves the composition. The test builds its own view-model over an in-memory database and
 * hosts the screen straight in MainActivity's content. It waits for the detail to load, then flips
 * a snapshot flag so the screen is dropped, and reads the state afterwards.
 */
package org.calrotro.indigenousseedsbank.ui

import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.compose.rememberNavController
import org.calrotro.indigenousseedsbank.MainActivity
import org.calrotro.indigenousseedsbank.inMemoryDatabase
import org.calrotro.indigenousseedsbank.testRepository
import org.calrotro.indigenousseedsbank.ui.screens.guardians.GuardianDetailScreen
import org.calrotro.indigenousseedsbank.utils.Resource
import org.calrotro.indigenousseedsbank.viewmodel.GuardiansViewModel
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the guardian detail is cleared when its screen leaves the composition. */
@RunWith(RobolectricTestRunner::class)
class GuardianDetailDisposalTest {
    /**
     * Declared before the chain but wrapped inside AppRule, so the stub starts and the database is
     * emptied before MainActivity launches.
     */
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AppRule()).around(compose)

    @Test
    fun leavingTheScreenClearsTheDetail() {
        val viewModel = GuardiansViewModel(testRepository(inMemoryDatabase()))
        // Snapshot state read inside setContent: setting it to false recomposes the content
        // without the screen, which disposes it.
        var shown by mutableStateOf(true)
        // The screen alone, in place of the app's navigation host.
        compose.runOnUiThread {
            compose.activity.setContent { if (shown) GuardianDetailScreen(rememberNavController(), viewModel, 1) }
        }
        compose.waitForText("Mary Mwende")
        // Requires a real Success first, so the null asserted at the end follows a completed load,
        // not a state that was never set.
        compose.waitUntil(20_000) { viewModel.guardianDetailState.value is Resource.Success }
        shown = false
        // Lets the recomposition and the screen's disposal run before the state is read.
        compose.waitForIdle()
        assertNull(viewModel.guardianDetailState.value)
    }
}
