/*
 * Tests the real SeedsRepository against a local SeedBankStubServer and an in-memory Room
 * database. Each flow is collected in full, and its emissions are reduced to class names so that
 * the order of Loading, cache Success, network Success and Error can be asserted. A test can stop
 * the server part-way to show what the cache alone can answer.
 */
package org.calrotro.indigenousseedsbank.data.repository

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.calrotro.indigenousseedsbank.inMemoryDatabase
import org.calrotro.indigenousseedsbank.startStub
import org.calrotro.indigenousseedsbank.testRepository
import org.calrotro.indigenousseedsbank.utils.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cache first, then the network: the repository's flows against the stub server. */
@RunWith(RobolectricTestRunner::class)
class SeedsRepositoryTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own server on a free port,
     * its own empty database and a repository built against both.
     */
    private val server = startStub()
    private val database = inMemoryDatabase()
    private val repository = testRepository(database)

    @After
    fun tearDown() {
        server.stop()
        database.close()
    }

    /**
     * Reduces each emission to its class name, for example Loading, Success or Error, so a whole
     * sequence can be compared as strings.
     */
    private fun <T> kinds(list: List<Resource<T>>) = list.map { it::class.simpleName }

    @Test
    fun seedsComeFromCacheFirstThenNetworkAndOfflineKeepsTheCache() = runBlocking {
        // With an empty cache there is no cached Success; the single Success comes from the
        // network and holds 15 rows.
        val first = repository.getSeeds(perPage = 15).toList()
        assertEquals(listOf("Loading", "Success"), kinds(first))
        assertEquals(15, first[1].data!!.data.size)

        // Now the cache answers first, with total 15 (the rows it holds), and the network follows
        // with the server's total of 20.
        val second = repository.getSeeds(perPage = 15).toList()
        assertEquals(listOf("Loading", "Success", "Success"), kinds(second))
        assertEquals(15, second[1].data!!.total)
        assertEquals(20, second[2].data!!.total)

        server.stop()
        assertEquals(listOf("Loading", "Success"), kinds(repository.getSeeds(perPage = 15).toList()))
        // A later page never reads the cache, so with the server down it is an Error.
        assertEquals(listOf("Loading", "Error"), kinds(repository.getSeeds(page = 2, perPage = 15).toList()))
    }

    @Test
    fun guardiansErrorOnlyWithoutCache() = runBlocking {
        // The port is kept so the restarted server has the same base URL the repository was built
        // with.
        val port = server.port
        server.stop()
        assertEquals(listOf("Loading", "Error"), kinds(repository.getGuardians().toList()))

        val restarted = startStub(port)
        try {
            val online = repository.getGuardians(type = "seed_bank").toList()
            assertEquals(listOf("Loading", "Success"), kinds(online))
            assertTrue(online[1].data!!.data.all { it.type == "seed_bank" })
        } finally {
            restarted.stop()
        }
        // After the server stops, the seed_bank guardians cached during the online call answer
        // alone, with 2 rows.
        val offline = repository.getGuardians(type = "seed_bank").toList()
        assertEquals(listOf("Loading", "Success"), kinds(offline))
        assertEquals(2, offline[1].data!!.total)
    }

    @Test
    fun cacheAnswersAFilteredFirstPageOnlyWithMatchingRows() = runBlocking {
        // Fills the cache with the first page of seeds and guardians before going offline.
        repository.getSeeds().toList()
        repository.getGuardians().toList()
        server.stop()
        val noExchange = repository.getGuardians(seedsAvailable = false).toList().last().data!!.data
        assertTrue(noExchange.isNotEmpty() && noExchange.none { it.seedsAvailableForExchange })
        // Cached rows hold no verified mark, so they can't answer that filter.
        assertEquals(listOf("Loading", "Error"), kinds(repository.getGuardians(verified = true).toList()))
        // All 9 cached seeds with high drought tolerance come back, and nothing else.
        val high = repository.getSeeds(droughtTolerance = "high").toList()
        assertEquals(listOf("Loading", "Success"), kinds(high))
        assertEquals(List(9) { "high" }, high[1].data!!.data.map { it.droughtTolerance })
    }

    @Test
    fun seedDetailJoinsGuardiansAndKnowledge() = runBlocking {
        val detail = repository.getSeed(1).toList().last()
        assertTrue(detail is Resource.Success)
        assertTrue(detail.data!!.guardians!!.isNotEmpty())
        assertTrue(detail.data!!.knowledgeEntries!!.isNotEmpty())
    }
}
