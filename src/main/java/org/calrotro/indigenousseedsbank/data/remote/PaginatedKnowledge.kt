package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

/**
 * One page of knowledge entries, in the shape of PaginatedSeeds.
 */
data class PaginatedKnowledge(
    val data: List<KnowledgeEntry>,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("per_page") val perPage: Int,
    val total: Int,
    val from: Int? = null,
    val to: Int? = null
)
