/*
 * Returned from a DisposableEffect so that the guardian detail held in the view model is cleared
 * on disposal.
 */
package org.calrotro.indigenousseedsbank.ui.screens.guardians

import androidx.compose.runtime.DisposableEffectResult
import org.calrotro.indigenousseedsbank.viewmodel.GuardiansViewModel

class GuardianDetailDisposable(
    private val viewModel: GuardiansViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.clearGuardianDetail()
    }
}
