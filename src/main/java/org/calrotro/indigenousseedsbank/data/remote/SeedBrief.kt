package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Minimal seed reference with an id and the common name from common_name.
 */
data class SeedBrief(
    val id: Long,
    @SerializedName("common_name") val commonName: String
)
