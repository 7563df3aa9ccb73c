/*
 * Runs a Seed and a Guardian through toEntity and back through toModel, and states exactly which
 * fields change on the way. Each test bounds the cachedAt stamp between two clock reads taken
 * around toEntity. It then compares the result with a copy of the input that has the expected
 * losses applied.
 */
package org.calrotro.indigenousseedsbank.data.local

import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toModel
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.calrotro.indigenousseedsbank.data.remote.TraditionalUses
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class EntityMappingTest {
    @Test
    fun seedRoundTrip() {
        val seed = Seed(
            id = 5, commonName = "Sorghum", scientificName = "Sorghum bicolor",
            localNames = mapOf("swahili" to "Mtama"), cropType = "cereal", maturityDays = 110,
            climateZones = listOf("arid"), minTemperature = 18.5, nutritionalInfo = mapOf("protein" to 12),
            traditionalUses = TraditionalUses(food = "Ground into flour for food", medicine = " "),
            conservationStatus = "rare", images = listOf("a.jpg"), documents = listOf("d.pdf"),
            isPublished = false, viewCount = 9, createdAt = "c", updatedAt = "u"
        )
        val before = System.currentTimeMillis()
        val entity = seed.toEntity()
        // cachedAt is taken from the clock inside toEntity, so it lies between the two reads.
        assertTrue(entity.cachedAt in before..System.currentTimeMillis())
        assertNull(entity.guardianCount)
        // Only non-blank uses are kept: food is stored, and medicine, which is a single space, is
        // dropped.
        assertEquals(listOf("Ground into flour for food"), entity.traditionalUses)

        val back = entity.toModel()
        // What comes back: nutrition numbers turn into strings (12 becomes "12"), the one stored
        // use fills both food and flour, and documents come back as null.
        assertEquals(
            seed.copy(
                nutritionalInfo = mapOf("protein" to "12"),
                traditionalUses = TraditionalUses(food = "Ground into flour for food", flour = "Ground into flour for food"),
                documents = null
            ),
            back
        )
        // A null createdAt in the entity becomes an empty string in the model.
        assertEquals("", entity.copy(createdAt = null).toModel().createdAt)
    }

    @Test
    fun guardianRoundTrip() {
        val guardian = Guardian(
            id = 3, name = "Kioko", type = "farmer", phone = "0700", regionId = 4, latitude = -1.3,
            longitude = 36.8, location = "Kitui", languagesSpoken = "[\"Kamba\"]",
            seedsAvailableForExchange = true, isActive = false, seedsCount = 6, distance = 2.5, createdAt = "c"
        )
        val before = System.currentTimeMillis()
        val entity = guardian.toEntity()
        assertTrue(entity.cachedAt in before..System.currentTimeMillis())
        // Coming back, isActive reads true, and regionId and location read null, whatever the
        // input held.
        assertEquals(guardian.copy(isActive = true, regionId = null, location = null), entity.toModel())
    }
}
