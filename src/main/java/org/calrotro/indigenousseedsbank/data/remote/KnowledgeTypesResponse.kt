package org.calrotro.indigenousseedsbank.data.remote

/**
 * Wraps the knowledge type list; data stays null when the response omits it.
 */
data class KnowledgeTypesResponse(
    val success: Boolean,
    val data: List<KnowledgeTypeInfo>? = null
)
