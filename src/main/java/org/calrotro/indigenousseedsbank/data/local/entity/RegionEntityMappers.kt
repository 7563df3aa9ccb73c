/*
 * Builds a RegionEntity from a Region by copying every field by name, undoing
 * RegionEntity.toModel; the JvmName makes Java callers see this as RegionEntityKt.
 */
@file:JvmName("RegionEntityKt")

package org.calrotro.indigenousseedsbank.data.local.entity

import org.calrotro.indigenousseedsbank.data.remote.Region

fun Region.toEntity(): RegionEntity {
    // Values pass straight through, so latitude, longitude and averageTemperature stay Double and
    // averageRainfall stays Int, with no rounding.
    return RegionEntity(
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
