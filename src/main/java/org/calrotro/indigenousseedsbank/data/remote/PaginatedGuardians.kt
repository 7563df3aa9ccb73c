package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

/**
 * One page of guardians, in the shape of PaginatedSeeds.
 */
data class PaginatedGuardians(
    val data: List<Guardian>,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("per_page") val perPage: Int,
    val total: Int,
    val from: Int? = null,
    val to: Int? = null
)
