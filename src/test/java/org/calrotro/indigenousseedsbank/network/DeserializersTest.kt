/*
 * Sends raw JSON from a MockWebServer through the app's ApiService, so RetrofitClient's Gson and
 * its registered deserializers parse it. The assertions pin how each field falls back: numbers
 * given as strings are read, JSON held inside strings is parsed, and values of the wrong type
 * become null or a default. List items that are not objects become default records instead of
 * failing the whole response.
 */
package org.calrotro.indigenousseedsbank.network

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.calrotro.indigenousseedsbank.utils.PreferencesManager
import org.calrotro.indigenousseedsbank.utils.getLanguagesList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress

/** The lenient deserializers, reached through the Gson that RetrofitClient.create registers them in. */
@RunWith(RobolectricTestRunner::class)
class DeserializersTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /**
     * The base URL is set in the same initializer, just before create reads it.
     */
    private val api = run {
        System.setProperty("api.base.url", "http://127.0.0.1:${server.port}/api/v1/")
        RetrofitClient.create(PreferencesManager.getInstance(ApplicationProvider.getApplicationContext()))
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Queues one response; replies are served in the order requests arrive.
     */
    private fun reply(json: String) = server.enqueue(MockResponse().setBody(json))

    @Test
    fun seedFieldsFallBackOneByOneAndBrokenSeedsBecomeDefaults() = runBlocking {
        reply(
            """{"success":true,"data":[{"id":"7","common_name":42,"crop_type":"cereal","description":{"x":1},
            "maturity_days":"abc","view_count":"12","climate_zones":"[\"arid\",\"semi_arid\"]",
            "local_names":"{\"swahili\":\"Mtama\"}","pest_resistance":5,"images":["a.jpg"],
            "nutritional_info":"{\"protein\":3.0,\"iron\":2.5}"},[1,2],"oops"]}"""
        )
        val seeds = api.searchSeeds("x").body()!!.data
        val seed = seeds[0]
        // "7" becomes 7, the number 42 becomes "42", and the object given as description becomes
        // null.
        assertEquals(7L, seed.id)
        assertEquals("42", seed.commonName)
        assertNull(seed.description)
        // "abc" cannot be read as an int, so maturityDays is null, while "12" gives a viewCount of
        // 12.
        assertNull(seed.maturityDays)
        assertEquals(12, seed.viewCount)
        // climate_zones and local_names arrive as strings that hold JSON, and are parsed into a
        // list and a map.
        assertEquals(listOf("arid", "semi_arid"), seed.climateZones)
        assertEquals(mapOf("swahili" to "Mtama"), seed.localNames)
        assertNull(seed.pestResistance)
        assertEquals(listOf("a.jpg"), seed.images)
        // Numeric nutrition values come back as strings: 3.0 becomes "3.0".
        assertEquals(mapOf("protein" to "3.0", "iron" to "2.5"), seed.nutritionalInfo)
        // Missing fields
        assertNull(seed.scientificName)
        // When absent, isPublished defaults to true and conservationStatus defaults to an empty
        // string.
        assertTrue(seed.isPublished)
        assertEquals("", seed.conservationStatus)
        // The array element and the string element each become a seed with id 0, and the good seed
        // before them still parses.
        assertEquals(listOf(0L, 0L), seeds.drop(1).map { it.id })
    }

    @Test
    fun guardianFieldsFallBackOneByOne() = runBlocking {
        reply(
            """{"success":true,"data":[{"id":"12","name":"Mama Ngina","type":"individual","phone":{"a":1},
            "latitude":"abc","longitude":36.8,"years_experience":"20","seeds_available_for_exchange":"yes",
            "is_verified":true,"languages_spoken":"[\"Kamba\",\"Swahili\"]"},[3],
            {"id":13,"name":"Akinyi","type":"individual","languages_spoken":["Luo","Swahili"]}]}"""
        )
        val guardians = api.getGuardiansBySeed(1).body()!!.data
        val g = guardians[0]
        assertEquals(12L, g.id)
        // An object given as phone and "abc" given as latitude both become null, and "20" becomes
        // 20.
        assertNull(g.phone)
        assertNull(g.latitude)
        assertEquals(36.8, g.longitude!!, 0.0)
        assertEquals(20, g.yearsExperience)
        // "yes" does not count as true here.
        assertFalse(g.seedsAvailableForExchange)
        assertTrue(g.isVerified)
        // A string languages value is kept as the same JSON text.
        assertEquals("[\"Kamba\",\"Swahili\"]", g.languagesSpoken)
        // Absent from the JSON, isActive defaults to true and seedsCount to 0.
        assertTrue(g.isActive)
        assertEquals(0, g.seedsCount)
        // The array element becomes a guardian with id 0 and an empty name.
        assertEquals(0L, guardians[1].id)
        assertEquals("", guardians[1].name)
        // Given as a JSON array, languages_spoken still reads back as a two-item list through
        // getLanguagesList.
        assertEquals(listOf("Luo", "Swahili"), guardians[2].getLanguagesList())
    }

    @Test
    fun plainListsAndMapsReadJsonHeldInStrings() = runBlocking {
        // The whole data value is a string that holds a JSON array, and it is parsed into a list.
        reply("""{"success":true,"data":"[\"Kitui\",\"Siaya\"]"}""")
        assertEquals(listOf("Kitui", "Siaya"), api.getCounties().body()!!.data)
        reply(
            """{"success":true,"data":{"id":3,"common_name":"Cowpea","crop_type":"legume","conservation_status":"common",
            "climate_zones":"[\"arid\"]","local_names":"not json","created_at":"c","updated_at":"u"}}"""
        )
        val detail = api.getSeed(3).body()!!.data
        assertEquals(listOf("arid"), detail.climateZones)
        // A string that is not JSON gives an empty map instead of an error.
        assertEquals(emptyMap<String, String>(), detail.localNames)

        val uses = JsonParser.parseString("""{"medicinal":"Leaves for fever","ceremonial":null,"food":{"leaf":"stew"}}""")
        // Called directly with a null type and context: the null value and the object value are
        // dropped, and only the string use is kept.
        assertEquals(mapOf("medicinal" to "Leaves for fever"), TraditionalUsesDeserializer().deserialize(uses, null, null))
    }
}
