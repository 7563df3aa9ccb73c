/*
 * Three states a gallery screen can be in: loading, a list of items, or an error message.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import org.calrotro.indigenousseedsbank.data.remote.GalleryItemResponse

sealed class GalleryUiState {
    object Loading : GalleryUiState()
    data class Success(val items: List<GalleryItemResponse>) : GalleryUiState()
    data class Error(val message: String) : GalleryUiState()
}
