/*
 * Holds aggregate guardian counts, plus a per-type breakdown as a list of TypeCount entries.
 */
package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps each property to its snake_case JSON key.
 */
data class GuardianStatistics(
    @SerializedName("total_guardians") val totalGuardians: Int,
    @SerializedName("verified_guardians") val verifiedGuardians: Int,
    @SerializedName("guardians_with_available_seeds") val guardiansWithAvailableSeeds: Int,
    @SerializedName("by_type") val byType: List<TypeCount>
)
