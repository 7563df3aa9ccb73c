package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Knowledge by type response
 */
data class KnowledgeByTypeResponse(
    val success: Boolean,
    val type: String? = null,
    @SerializedName("type_info") val typeInfo: KnowledgeTypeDetails? = null,
    val data: PaginatedKnowledge
)
