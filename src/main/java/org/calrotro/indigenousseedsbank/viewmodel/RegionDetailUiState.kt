/*
 * Sealed state for a region detail screen: loading, a loaded Region, or an error message.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import org.calrotro.indigenousseedsbank.data.remote.Region

sealed class RegionDetailUiState {
    object Loading : RegionDetailUiState()
    data class Success(val region: Region) : RegionDetailUiState()
    data class Error(val message: String) : RegionDetailUiState()
}
