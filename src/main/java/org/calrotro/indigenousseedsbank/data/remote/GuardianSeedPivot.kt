package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

/**
 * Seed data for a guardian
 */
data class GuardianSeedPivot(
    @SerializedName("quantity_available") val quantityAvailable: Int? = null,
    val unit: String? = null,
    @SerializedName("available_now") val availableNow: Boolean = false,
    @SerializedName("next_available_season") val nextAvailableSeason: String? = null,
    val notes: String? = null
)
