package org.calrotro.indigenousseedsbank.data.remote

// Paginated knowledge response
data class KnowledgeResponse(
    val success: Boolean,
    val data: PaginatedKnowledge
)
