/*
 * Sealed state for a knowledge list: loading, a loaded list that may be empty, or an error
 * message.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import org.calrotro.indigenousseedsbank.data.remote.KnowledgeEntryUi

sealed class KnowledgeUiState {
    object Loading : KnowledgeUiState()
    data class Success(val entries: List<KnowledgeEntryUi>) : KnowledgeUiState()
    data class Error(val message: String) : KnowledgeUiState()
}
