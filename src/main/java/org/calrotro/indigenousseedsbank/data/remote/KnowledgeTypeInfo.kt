package org.calrotro.indigenousseedsbank.data.remote

/**
 * A knowledge type key with its entry count and its display details.
 */
data class KnowledgeTypeInfo(
    val type: String,
    val count: Int = 0,
    val info: KnowledgeTypeDetails? = null
)
