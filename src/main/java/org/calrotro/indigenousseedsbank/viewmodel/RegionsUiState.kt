/*
 * Models a regions list load as Loading, an Error message, or Success with regions.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import org.calrotro.indigenousseedsbank.data.remote.Region

sealed class RegionsUiState {
    data class Success(val regions: List<Region>) : RegionsUiState()
    data class Error(val message: String) : RegionsUiState()
    object Loading : RegionsUiState()
}
