package org.calrotro.indigenousseedsbank.data.remote

/** UI model for a knowledge entry */
data class KnowledgeEntryUi(
    val id: Long,
    val title: String,
    val type: String,
    val seedName: String?,
    val community: String?,
    val excerpt: String,
)
