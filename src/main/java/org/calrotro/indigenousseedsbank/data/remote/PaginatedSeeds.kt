/*
 * Wraps one page of Seed results; Gson maps the snake_case keys to the paging fields, and from and
 * to stay null when missing.
 */
package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

data class PaginatedSeeds(
    val data: List<Seed>,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("per_page") val perPage: Int,
    val total: Int,
    val from: Int? = null,
    val to: Int? = null
)
