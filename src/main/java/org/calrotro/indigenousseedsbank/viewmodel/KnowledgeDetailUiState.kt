/*
 * Three states for one knowledge entry's detail view: loading, the loaded entry, or an error
 * message to display.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import org.calrotro.indigenousseedsbank.data.remote.KnowledgeEntryDetail

sealed class KnowledgeDetailUiState {
    object Loading : KnowledgeDetailUiState()
    data class Success(val entry: KnowledgeEntryDetail) : KnowledgeDetailUiState()
    data class Error(val message: String) : KnowledgeDetailUiState()
}
