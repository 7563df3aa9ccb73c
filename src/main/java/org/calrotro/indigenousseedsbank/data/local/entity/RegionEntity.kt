/*
 * Mirrors a Region as a flat data class of thirteen fields and converts it back with toModel;
 * Region.toEntity in the mappers file does the reverse, so a round trip keeps every value.
 */
package org.calrotro.indigenousseedsbank.data.local.entity

import org.calrotro.indigenousseedsbank.data.remote.Region

/**
 * communities, createdAt and updatedAt are kept as plain strings and copied as they are, with no
 * splitting, parsing or date checks.
 */
data class RegionEntity(
    val id: Int,
    val name: String,
    val county: String,
    val subCounty: String,
    val agroEcologicalZone: String,
    val latitude: Double,
    val longitude: Double,
    val averageRainfall: Int,
    val averageTemperature: Double,
    val description: String,
    val communities: String,
    val createdAt: String,
    val updatedAt: String
) {
    /**
     * Named arguments pass each field to Region unchanged; a field added to both classes has to be
     * passed here as well, or it is left unset.
     */
    fun toModel(): Region {
        return Region(
            id = id,
            name = name,
            county = county,
            subCounty = subCounty,
            agroEcologicalZone = agroEcologicalZone,
            latitude = latitude,
            longitude = longitude,
            averageRainfall = averageRainfall,
            averageTemperature = averageTemperature,
            description = description,
            communities = communities,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }
}
