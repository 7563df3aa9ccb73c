package org.calrotro.indigenousseedsbank.network

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DeserializersTest {
    private val listType = object : TypeToken<List<String>>() {}.type
    private val mapType = object : TypeToken<Map<String, String>>() {}.type
    private val anyMapType = object : TypeToken<Map<String, Any>>() {}.type

    // Registered as RetrofitClient.create registers them.
    private val gson = GsonBuilder()
        .registerTypeAdapter(object : TypeToken<Seed?>() {}.type, SeedDeserializer())
        .registerTypeAdapter(object : TypeToken<Guardian?>() {}.type, GuardianDeserializer())
        .registerTypeAdapter(listType, StringListDeserializer())
        .registerTypeAdapter(mapType, StringMapDeserializer())
        .registerTypeAdapter(anyMapType, AnyMapDeserializer())
        .create()

    @Test
    fun seedFieldsFallBackOneByOne() {
        val seed = gson.fromJson(
            """{"id":"7","common_name":42,"crop_type":"cereal","description":{"x":1},
            "maturity_days":"abc","view_count":"12","climate_zones":"[\"arid\",\"semi_arid\"]",
            "local_names":"{\"swahili\":\"Mtama\"}","pest_resistance":5,"images":["a.jpg"],
            "nutritional_info":{"protein":12},"traditional_uses":{"food":"ugali"}}""",
            Seed::class.java
        )
        assertEquals(7L, seed.id)
        assertEquals("42", seed.commonName)
        assertNull(seed.description)
        assertNull(seed.maturityDays)
        assertEquals(12, seed.viewCount)
        assertEquals(listOf("arid", "semi_arid"), seed.climateZones)
        assertEquals(mapOf("swahili" to "Mtama"), seed.localNames)
        assertNull(seed.pestResistance)
        assertEquals(listOf("a.jpg"), seed.images)
        assertEquals(mapOf("protein" to "12"), seed.nutritionalInfo)
        assertNull(seed.traditionalUses)
        // Missing fields
        assertNull(seed.scientificName)
        assertTrue(seed.isPublished)
        assertEquals("", seed.conservationStatus)
        assertEquals("", seed.createdAt)
    }

    @Test
    fun guardianFieldsFallBackOneByOne() {
        val g = gson.fromJson(
            """{"id":"12","name":"Mama Ngina","type":"individual","phone":{"a":1},"latitude":"abc",
            "longitude":36.8,"years_experience":"20","seeds_available_for_exchange":"yes",
            "is_verified":true,"languages_spoken":"[\"Kamba\",\"Swahili\"]"}""",
            Guardian::class.java
        )
        assertEquals(12L, g.id)
        assertEquals("Mama Ngina", g.name)
        assertNull(g.phone)
        assertNull(g.latitude)
        assertEquals(36.8, g.longitude!!, 0.0)
        assertEquals(20, g.yearsExperience)
        assertFalse(g.seedsAvailableForExchange)
        assertTrue(g.isVerified)
        assertEquals("[\"Kamba\",\"Swahili\"]", g.languagesSpoken)
        // Missing fields
        assertTrue(g.isActive)
        assertEquals(0, g.seedsCount)
        assertNull(g.email)
        assertNull(g.createdAt)
    }

    @Test
    fun brokenObjectsBecomeDefaults() {
        val seeds = gson.fromJson(
            """[{"id":1,"common_name":"Sorghum","crop_type":"cereal","conservation_status":"common",
            "created_at":"c","updated_at":"u"},[1,2],"oops"]""",
            Array<Seed>::class.java
        )
        assertEquals(listOf(1L, 0L, 0L), seeds.map { it.id })
        assertEquals(listOf("Sorghum", "", ""), seeds.map { it.commonName })
        val guardians = gson.fromJson("""[{"id":3,"name":"Kioko","type":"farmer"},[3],5]""", Array<Guardian>::class.java)
        assertEquals(listOf(3L, 0L, 0L), guardians.map { it.id })
        assertEquals(listOf("Kioko", "", ""), guardians.map { it.name })
    }

    @Test
    fun listAndMapAdaptersReadJsonHeldInStrings() {
        assertEquals(listOf("arid", "semi_arid"), gson.fromJson<List<String>>(""""[\"arid\",\"semi_arid\"]"""", listType))
        assertEquals(emptyList<String>(), gson.fromJson<List<String>>("""{"a":1}""", listType))
        assertEquals(mapOf("kamba" to "Nthooko"), gson.fromJson<Map<String, String>>(""""{\"kamba\":\"Nthooko\"}"""", mapType))
        assertEquals(emptyMap<String, String>(), gson.fromJson<Map<String, String>>(""""not json"""", mapType))
        assertEquals(
            mapOf("protein" to 3L, "iron" to 2.5, "tags" to listOf(1L, "")),
            gson.fromJson<Map<String, Any>>(""""{\"protein\":3.0,\"iron\":2.5,\"tags\":[1,null]}"""", anyMapType)
        )
        assertEquals(emptyMap<String, Any>(), gson.fromJson<Map<String, Any>>("[1]", anyMapType))
    }
}
