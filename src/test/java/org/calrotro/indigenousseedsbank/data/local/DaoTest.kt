/*
 * Tests each Room DAO on a new in-memory database: seeds and guardians are stored, replaced on the
 * same id and deleted by their cachedAt stamp; regions are filtered by county; gallery and
 * knowledge rows are read back unchanged. The helpers build remote models and convert them with
 * toEntity, so these tests also run the app's mapping code. One timestamp, cutoff, serves as the
 * line for expiry.
 */
package org.calrotro.indigenousseedsbank.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.calrotro.indigenousseedsbank.data.local.entity.GalleryItemEntity
import org.calrotro.indigenousseedsbank.data.local.entity.KnowledgeEntity
import org.calrotro.indigenousseedsbank.data.local.entity.RegionEntity
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.remote.Seed
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoTest {
    private lateinit var db: AppDatabase
    /**
     * Rows are stamped at cutoff - 1, cutoff or cutoff + 1; only the row below cutoff is deleted,
     * so a row stamped exactly at cutoff is kept.
     */
    private val cutoff = 1_000_000L

    @Before
    fun open() {
        // Each test gets its own empty database, so no rows carry over between tests.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * toEntity stamps the current time into cachedAt, so the copy replaces it with a fixed value
     * that the expiry checks can use.
     */
    private fun seed(id: Long, name: String, crop: String, cachedAt: Long) = Seed(
        id = id, commonName = name, localNames = mapOf("swahili" to name), cropType = crop,
        climateZones = listOf("arid"), conservationStatus = "rare", createdAt = "c", updatedAt = "u"
    ).toEntity().copy(cachedAt = cachedAt)

    private fun guardian(id: Long, name: String, cachedAt: Long) =
        Guardian(id = id, name = name, type = "farmer", latitude = -1.3).toEntity().copy(cachedAt = cachedAt)

    @Test
    fun seedDaoStoresReplacesAndExpires() = runBlocking {
        val dao = db.seedDao()
        val old = seed(1, "Sorghum", "cereal", cutoff - 1)
        dao.insertSeeds(listOf(old, seed(2, "Millet", "cereal", cutoff), seed(3, "Cowpea", "legume", cutoff + 1)))
        assertEquals(old, dao.getSeedById(1))
        // Sorted because the test does not depend on the order the query returns.
        assertEquals(listOf(1L, 2L), dao.getSeedsByCropType("cereal").first().map { it.id }.sorted())

        // Inserting id 2 again replaces the row: the name changes and the count stays 3.
        dao.insertSeed(seed(2, "Finger Millet", "cereal", cutoff))
        assertEquals("Finger Millet", dao.getSeedById(2)?.commonName)
        assertEquals(3, dao.getSeedsCount())

        // Removes only id 1 (cutoff - 1); ids 2 and 3 remain, so the count drops to 2.
        dao.deleteOldSeeds(cutoff)
        assertNull(dao.getSeedById(1))
        assertEquals(2, dao.getSeedsCount())
    }

    @Test
    fun guardianDaoStoresAndExpires() = runBlocking {
        val dao = db.guardianDao()
        val old = guardian(1, "Wanjiru", cutoff - 1)
        dao.insertGuardians(listOf(old, guardian(2, "Atieno", cutoff)))
        assertEquals(old, dao.getGuardianById(1))
        // Asserted without sorting: Atieno (id 2) comes before Wanjiru (id 1), so this list does
        // not come back in id or insertion order.
        assertEquals(listOf("Atieno", "Wanjiru"), dao.getAllGuardians().first().map { it.name })

        dao.deleteOldGuardians(cutoff)
        assertEquals(listOf(2L), dao.getAllGuardians().first().map { it.id })
    }

    @Test
    fun regionDaoFiltersByCounty() = runBlocking {
        val dao = db.regionDao()
        // RegionEntity takes its arguments by position; only the id and the county differ between
        // the regions.
        fun region(id: Int, county: String) = RegionEntity(
            id, "Region $id", county, "Sub", "semi_arid", -1.3, 38.0, 600, 24.5, "d", "Kamba", "c", "u"
        )
        dao.insertRegions(listOf(region(1, "Kitui"), region(2, "Kitui"), region(3, "Machakos")))
        assertEquals(region(3, "Machakos"), dao.getRegionById(3))
        assertEquals(3, dao.getAllRegions().first().size)
        assertEquals(listOf(1, 2), dao.getRegionsByCounty("Kitui").first().map { it.id }.sorted())
        // Three regions in two counties give two names, so the county list holds each county once.
        assertEquals(listOf("Kitui", "Machakos"), dao.getAllCounties().first().sorted())
    }

    @Test
    fun galleryAndKnowledgeDaosReadBack() = runBlocking {
        val item = GalleryItemEntity(1, "Harvest", null, "img.jpg", "image", null, null)
        db.galleryItemDao().insertGalleryItems(listOf(item))
        assertEquals(listOf(item), db.galleryItemDao().getAllGalleryItems().first())

        val entries = listOf(
            KnowledgeEntity(1, "Storing sorghum", "storage", "Sorghum", null, "Ash keeps weevils away"),
            KnowledgeEntity(2, "Rain signs", "weather", null, "Kamba", "Birds call before rain")
        )
        db.knowledgeDao().insertKnowledge(entries)
        // Sorted by id so the check does not depend on query order.
        assertEquals(entries, db.knowledgeDao().getAllKnowledge().first().sortedBy { it.id })
        assertEquals(entries[1], db.knowledgeDao().getKnowledgeById(2))
    }
}
