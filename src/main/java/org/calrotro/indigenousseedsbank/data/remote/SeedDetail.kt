package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

// Detailed seed response
data class SeedDetail(
    val id: Long,
    @SerializedName("common_name") val commonName: String,
    @SerializedName("scientific_name") val scientificName: String? = null,
    @SerializedName("local_names") val localNames: Map<String, String>? = null,
    @SerializedName("crop_type") val cropType: String,
    val variety: String? = null,
    val description: String? = null,
    @SerializedName("origin_region") val originRegion: String? = null,
    val family: String? = null,
    @SerializedName("maturity_days") val maturityDays: Int? = null,
    @SerializedName("growing_season") val growingSeason: String? = null,
    @SerializedName("climate_zones") val climateZones: List<String>? = null,
    @SerializedName("min_rainfall") val minRainfall: Int? = null,
    @SerializedName("max_rainfall") val maxRainfall: Int? = null,
    @SerializedName("drought_tolerance") val droughtTolerance: String? = null,
    @SerializedName("conservation_status") val conservationStatus: String,
    val images: List<String>? = null,
    @SerializedName("view_count") val viewCount: Int = 0,
    val guardians: List<Guardian>? = null,
    @SerializedName("knowledge_entries") val knowledgeEntries: List<KnowledgeEntry>? = null,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String
)
