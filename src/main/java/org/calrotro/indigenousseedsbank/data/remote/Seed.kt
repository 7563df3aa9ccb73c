package org.calrotro.indigenousseedsbank.data.remote

import com.google.gson.annotations.SerializedName

// SEED DTOs

data class Seed(
    val id: Long,
    @SerializedName("common_name")
    val commonName: String,
    @SerializedName("scientific_name")
    val scientificName: String? = null,
    @SerializedName("local_names")
    val localNames: Map<String, String>? = null,
    @SerializedName("crop_type")
    val cropType: String,
    val variety: String? = null,
    val description: String? = null,
    @SerializedName("origin_region")
    val originRegion: String? = null,
    val family: String? = null,
    @SerializedName("maturity_days")
    val maturityDays: Int? = null,
    @SerializedName("growing_season")
    val growingSeason: String? = null,
    @SerializedName("climate_zones")
    val climateZones: List<String>? = null,
    @SerializedName("min_rainfall")
    val minRainfall: Int? = null,
    @SerializedName("max_rainfall")
    val maxRainfall: Int? = null,
    @SerializedName("min_temperature")
    val minTemperature: Double? = null,
    @SerializedName("max_temperature")
    val maxTemperature: Double? = null,
    @SerializedName("drought_tolerance")
    val droughtTolerance: String? = null,
    @SerializedName("pest_resistance")
    val pestResistance: List<String>? = null,
    @SerializedName("disease_resistance")
    val diseaseResistance: List<String>? = null,
    @SerializedName("expected_yield")
    val expectedYield: String? = null,
    @SerializedName("yield_notes")
    val yieldNotes: String? = null,
    @SerializedName("nutritional_info")
    val nutritionalInfo: Map<String, Any>? = null,
    @SerializedName("health_benefits")
    val healthBenefits: String? = null,
    // Cultural & Traditional
    @SerializedName("cultural_significance")
    val culturalSignificance: String? = null,
    @SerializedName("traditional_uses")
    val traditionalUses: TraditionalUses? = null,
    @SerializedName("preparation_methods")
    val preparationMethods: String? = null,
    // Conservation
    @SerializedName("conservation_status")
    val conservationStatus: String,
    @SerializedName("conservation_notes")
    val conservationNotes: String? = null,
    // Media & Resources
    val images: List<String>? = null,
    val documents: List<String>? = null,
    // Metadata
    @SerializedName("is_published")
    val isPublished: Boolean = true,
    @SerializedName("view_count")
    val viewCount: Int = 0,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
