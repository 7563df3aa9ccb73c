/*
 * One seed in a guardian's seed list: id and common_name are required, while the scientific name
 * and GuardianSeedPivot may be absent.
 */
package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

data class GuardianSeed(
    val id: Long,
    @SerializedName("common_name") val commonName: String,
    @SerializedName("scientific_name") val scientificName: String? = null,
    val pivot: GuardianSeedPivot? = null
)
