/*
 * Converts seed records in both directions between the network model Seed and the storage type
 * SeedEntity. Most fields copy across unchanged. Two fields change shape: nutritionalInfo is
 * stored with string values, and traditionalUses is stored as a flat list of texts and rebuilt
 * into TraditionalUses by keyword matching. A seed passed through toEntity and then toModel can
 * therefore come back with its use texts under different fields.
 */
package org.calrotro.indigenousseedsbank.data.local.entity

import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.calrotro.indigenousseedsbank.data.remote.TraditionalUses

/**
 * Builds the stored form of a seed; guardianCount is always null in entities made here.
 */
fun Seed.toEntity(): SeedEntity {

    // Each nutritionalInfo value is stored as toString text, so 12.5 becomes "12.5".
    // traditionalUses is flattened into its ten texts in fixed order from food to beverage,
    // dropping null and blank ones, so the field names are lost: food "porridge" and dye "  " give
    // ["porridge"]. A null traditionalUses stays null.
    return SeedEntity(
        id = this.id,
        commonName = this.commonName,
         scientificName = this.scientificName,
        localNames = this.localNames,
        cropType = this.cropType,
        variety = this.variety,
        description = this.description,
        originRegion = this.originRegion,
        family = this.family,
        maturityDays = this.maturityDays,
        growingSeason = this.growingSeason,
        climateZones = this.climateZones,
        minRainfall = this.minRainfall,
        maxRainfall = this.maxRainfall,
        minTemperature = this.minTemperature,
        maxTemperature = this.maxTemperature,
        droughtTolerance = this.droughtTolerance,
        pestResistance = this.pestResistance,
        diseaseResistance = this.diseaseResistance,
        expectedYield = this.expectedYield,
        yieldNotes = this.yieldNotes,
        nutritionalInfo = this.nutritionalInfo?.mapValues { it.value.toString() },
        healthBenefits = this.healthBenefits,
        culturalSignificance = this.culturalSignificance,
        traditionalUses = this.traditionalUses?.let { uses ->
            listOfNotNull(
                uses.food, uses.medicine, uses.dye, uses.ceremonial, uses.fodder,
                uses.soil, uses.firewood, uses.flour, uses.snack, uses.beverage
            ).filter { it.isNotBlank() }
        },
        preparationMethods = this.preparationMethods,
        conservationStatus = this.conservationStatus,
        conservationNotes = this.conservationNotes,
        images = this.images,
        isPublished = this.isPublished,
        viewCount = this.viewCount,
        guardianCount = null,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}

/**
 * Each TraditionalUses field takes the first stored entry that contains its keyword, ignoring
 * case. So ["Ground into flour for food"] fills both food and flour, while "porridge" fills no
 * field. An empty list gives every field null, and a null list gives null. guardianCount is not
 * read.
 */
fun SeedEntity.toModel(): Seed {
    // A missing createdAt or updatedAt becomes an empty string.
    // nutritionalInfo values come back as strings, not their original numbers.
    return Seed(
        id = this.id,
        commonName = this.commonName,
        scientificName = this.scientificName,
        localNames = this.localNames,
        cropType = this.cropType,
        variety = this.variety,
        description = this.description,
        originRegion = this.originRegion,
        family = this.family,
        maturityDays = this.maturityDays,
        growingSeason = this.growingSeason,
        climateZones = this.climateZones,
        minRainfall = this.minRainfall,
        maxRainfall = this.maxRainfall,
        minTemperature = this.minTemperature,
        maxTemperature = this.maxTemperature,
        droughtTolerance = this.droughtTolerance,
        pestResistance = this.pestResistance,
        diseaseResistance = this.diseaseResistance,
        expectedYield = this.expectedYield,
        yieldNotes = this.yieldNotes,

        // nutritionalInfo: Map<String, String> -> Map<String, Any>
        nutritionalInfo = this.nutritionalInfo?.let { stringMap ->
            stringMap.mapValues { it.value }
        },

        healthBenefits = this.healthBenefits,
        culturalSignificance = this.culturalSignificance,

        // traditionalUses: List<String> -> TraditionalUses
        traditionalUses = this.traditionalUses?.let { list ->
            TraditionalUses(
                food = list.find { it.contains("food", true) },
                medicine = list.find { it.contains("medicine", true) },
                dye = list.find { it.contains("dye", true) },
                ceremonial = list.find { it.contains("ceremonial", true) },
                fodder = list.find { it.contains("fodder", true) },
                soil = list.find { it.contains("soil", true) },
                firewood = list.find { it.contains("firewood", true) },
                flour = list.find { it.contains("flour", true) },
                snack = list.find { it.contains("snack", true) },
                beverage = list.find { it.contains("beverage", true) }
            )
        },

        preparationMethods = this.preparationMethods,
        conservationStatus = this.conservationStatus,
        conservationNotes = this.conservationNotes,
        images = this.images,
        isPublished = this.isPublished,
        viewCount = this.viewCount,
        createdAt = this.createdAt ?: "",
        updatedAt = this.updatedAt ?: ""
    )
}
