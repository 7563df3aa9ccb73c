/*
 * Defines the Room entity for one row of the local "seeds" table, a cached copy of a seed record
 * with its growing conditions, resistances, nutrition and cultural details. The list and map
 * columns can only be stored if the database registers type converters for them.
 */
package org.calrotro.indigenousseedsbank.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "seeds")
data class SeedEntity(
    @PrimaryKey val id: Long,
    val commonName: String,
    val scientificName: String?,
    val localNames: Map<String, String>?,
    val cropType: String,
    val variety: String?,
    val description: String?,
    val originRegion: String?,
    val family: String?,
    val maturityDays: Int?,
    val growingSeason: String?,
    val climateZones: List<String>?,
    val minRainfall: Int?,
    val maxRainfall: Int?,
    val minTemperature: Double?,
    val maxTemperature: Double?,
    val droughtTolerance: String?,
    val pestResistance: List<String>?,
    val diseaseResistance: List<String>?,
    val expectedYield: String?,
    val yieldNotes: String?,
    val nutritionalInfo: Map<String, String>?,
    val healthBenefits: String?,
    val culturalSignificance: String?,
    val traditionalUses: List<String>?,
    val preparationMethods: String?,
    val conservationStatus: String,
    val conservationNotes: String?,
    val images: List<String>?,
    val isPublished: Boolean,
    val viewCount: Int,
    val guardianCount: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val cachedAt: Long = System.currentTimeMillis()
)
