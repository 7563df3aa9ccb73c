package org.calrotro.indigenousseedsbank.data.remote

// ================================
// Knowledge List Response
// ================================
data class KnowledgeListResponse(
    val success: Boolean,
    val data: List<KnowledgeEntry>
)
