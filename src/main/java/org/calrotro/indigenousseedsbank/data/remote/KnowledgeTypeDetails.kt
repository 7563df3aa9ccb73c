package org.calrotro.indigenousseedsbank.data.remote

/**
 * Display details of a knowledge type.
 */
data class KnowledgeTypeDetails(
    val name: String? = null,
    val description: String? = null
)
