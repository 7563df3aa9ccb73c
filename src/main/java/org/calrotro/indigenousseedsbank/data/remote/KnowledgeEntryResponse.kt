package org.calrotro.indigenousseedsbank.data.remote

// ================================
// Knowledge Entry Detail Response
// ================================
data class KnowledgeEntryResponse(
    val success: Boolean,
    val data: KnowledgeEntryDetail
)
