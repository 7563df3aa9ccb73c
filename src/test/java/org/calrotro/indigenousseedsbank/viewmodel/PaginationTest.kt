/*
 * Tests paging, search and filters in SeedsViewModel and GuardiansViewModel under Robolectric.
 * Each view-model is built over one in-memory database and reaches the stub through the
 * api.base.url system property. The helpers start the plain stub, a stub whose guardians are
 * doubled to sixteen so a second page exists, or a MockWebServer proxy that forwards to the stub
 * and delays chosen answers. idleUntil and settle run the main looper so that results arrive.
 * tearDown releases the proxy, the stub and the database after each test.
 */
package org.calrotro.indigenousseedsbank.viewmodel

import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.calrotro.indigenousseedsbank.idleUntil
import org.calrotro.indigenousseedsbank.inMemoryDatabase
import org.calrotro.indigenousseedsbank.startStub
import org.calrotro.indigenousseedsbank.testRepository
import org.calrotro.indigenousseedsbank.utils.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seedbankstub.SeedBankStubServer
import java.io.File
import java.net.InetAddress

/** Paging, search and filters in the seeds and guardians view-models, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PaginationTest {
    /**
     * Created fresh for each test instance and closed in tearDown.
     */
    private val database = inMemoryDatabase()
    private var server: SeedBankStubServer? = null
    private var proxy: MockWebServer? = null

    @After
    fun tearDown() {
        // Safe calls skip whichever of proxy and server a test did not start.
        proxy?.shutdown()
        server?.stop()
        database.close()
    }

    /** The stub's data with each guardian doubled under a new id: 16 guardians, two pages of 15. */
    private fun startDoubledStub(port: Int = 0): SeedBankStubServer {
        // Read relative to the working directory, so the test must run from the module root.
        val data = JsonParser.parseString(File("stubs/seedbank-data.json").readText()).asJsonObject
        val guardians = data.getAsJsonArray("guardians")
        // Iterates a deep copy, so the copies appended to guardians are not visited again; each
        // copy's id is raised by 100, so id 3 becomes 103 and eight guardians become sixteen.
        guardians.deepCopy().forEach { copy ->
            copy.asJsonObject.addProperty("id", copy.asJsonObject["id"].asLong + 100)
            guardians.add(copy)
        }
        val file = File.createTempFile("seedbank", ".json").apply { writeText(data.toString()) }
        // Port 0 takes any free port; passing a port lets a restarted stub keep the same URL.
        return SeedBankStubServer(file.path).start(port).also {
            server = it
            // Published before any view-model is built, since repositories are created after this.
            System.setProperty("api.base.url", it.baseUrl)
        }
    }

    /** Points the app at a proxy to the stub that holds back by a second each answer whose path and query are [slow]. */
    private fun startSlowProxy(slow: (String) -> Boolean) {
        val stub = startStub().also { server = it }
        proxy = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Sleeps on the dispatcher thread, so a matching request such as one with
                    // "verified=true" is answered a second late.
                    if (slow(request.path!!)) Thread.sleep(1_000)
                    // Forwards the same path and query to the stub and copies back only its status
                    // code and body.
                    val url = "http://127.0.0.1:${stub.port}${request.path}"
                    return OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
                        .use { MockResponse().setResponseCode(it.code).setBody(it.body!!.string()) }
                }
            }
            // Binds to loopback on a free port; url() is valid only after start.
            start(InetAddress.getByName("127.0.0.1"), 0)
            System.setProperty("api.base.url", url("/api/v1/").toString())
        }
    }

    /** Runs the main looper for [ms], so that answers still on their way arrive. */
    private fun settle(ms: Long = 2_500) {
        // settle has no condition to wait for, so it idles until a fixed time has passed, 2.5 s by
        // default.
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() > end }
    }

    @Test
    fun seedsNextPageIsAppended() {
        server = startStub()
        val viewModel = SeedsViewModel(testRepository(database))
        // totalItems of 20 marks the first page's answer as arrived.
        idleUntil { viewModel.paginationState.value.totalItems == 20 }
        // The first page holds fifteen of the twenty seeds.
        assertEquals(15, viewModel.seedsState.value!!.data!!.data.size)

        viewModel.loadNextPage()
        idleUntil { viewModel.paginationState.value.currentPage == 2 }
        val seeds = viewModel.seedsState.value!!.data!!.data
        // Twenty distinct ids show that page two was appended with no duplicates.
        assertEquals(20, seeds.map { it.id }.distinct().size)
        // On page two the range starts at item 16, that is 15 + 1.
        assertEquals(16, viewModel.paginationState.value.fromItem)
    }

    @Test
    fun guardiansNextPageIsAppendedAndBySeedListsHolders() {
        startDoubledStub()

        val viewModel = GuardiansViewModel(testRepository(database))
        // The doubled stub reports sixteen guardians, fifteen on the first page.
        idleUntil { viewModel.paginationState.value.totalItems == 16 }
        assertEquals(15, viewModel.guardiansState.value.data!!.data.size)
        viewModel.loadNextPage()
        idleUntil { viewModel.paginationState.value.currentPage == 2 }
        // Page two adds the sixteenth guardian.
        assertEquals(16, viewModel.guardiansState.value.data!!.data.map { it.id }.distinct().size)

        // A cached list of every guardian may come first; the server's answer replaces it.
        viewModel.loadGuardiansBySeed(1)
        val holders = setOf("Mary Mwende", "Kitui Community Seed Bank", "Kibwezi Dryland Seed Bank")
        // Waits for exactly these three holders, so the cached full list does not count as an
        // answer.
        idleUntil { viewModel.seedGuardiansState.value?.data?.map { it.name }?.toSet() == holders }
    }

    @Test
    fun failedNextPageKeepsTheListAndCanBeAskedForAgain() {
        // The port is kept so the stub can be restarted where the view-models already point.
        val port = startDoubledStub().port
        val seeds = SeedsViewModel(testRepository(database))
        val guardians = GuardiansViewModel(testRepository(database))
        idleUntil { seeds.paginationState.value.totalItems == 20 && guardians.paginationState.value.totalItems == 16 }
        // Every next-page request after this fails.
        server!!.stop()
        seeds.loadNextPage()
        guardians.loadNextPage()
        idleUntil { seeds.paginationState.value.error != null && guardians.paginationState.value.error != null }
        // A failed next page sets the error but keeps the fifteen rows already shown.
        assertEquals(15, seeds.seedsState.value!!.data!!.data.size)
        assertEquals(15, guardians.guardiansState.value.data!!.data.size)

        // Restarted on the same port, so the base URL set earlier is still valid.
        startDoubledStub(port)
        seeds.loadNextPage()
        guardians.loadNextPage()
        // Asking again after the failure must complete both lists: twenty seeds and sixteen
        // guardians.
        idleUntil { seeds.seedsState.value?.data?.data?.size == 20 && guardians.guardiansState.value.data?.data?.size == 16 }
    }

    @Test
    fun searchResultHasNoNextPageAndClearingTheQueryKeepsTheFilters() {
        server = startStub()
        val seeds = SeedsViewModel(testRepository(database))
        idleUntil { seeds.paginationState.value.totalItems == 20 }
        seeds.searchSeeds("ugali")
        idleUntil { seeds.seedsState.value?.data?.data?.size == 2 }
        // Two results fit on one page, so no further page is offered.
        assertFalse(seeds.hasMorePages())

        seeds.filterByCropType("legume")
        // Five legumes in the stub.
        idleUntil { seeds.paginationState.value.totalItems == 5 }
        seeds.searchSeeds("ugali")
        idleUntil { seeds.seedsState.value?.data?.data?.size == 2 }
        // An empty query gives no new count to wait for, so settle lets any answer arrive before
        // the checks.
        seeds.searchSeeds("")
        settle()
        assertEquals("legume", seeds.selectedCropType.value)
        // The crop filter survives the cleared query: the five rows shown are all legumes.
        assertEquals(List(5) { "legume" }, seeds.seedsState.value!!.data!!.data.map { it.cropType })
    }

    @Test
    fun aNewGuardiansFilterIsNotOverwrittenByTheSlowerAnswerToTheLastOne() {
        // Only answers to requests carrying "verified=true" are delayed.
        startSlowProxy { "verified=true" in it }
        val guardians = GuardiansViewModel(testRepository(database))
        // Eight guardians unfiltered.
        idleUntil { guardians.paginationState.value.totalItems == 8 }
        guardians.applyFilters(verified = true)
        // Issued while the answer to the first filter may still be pending.
        guardians.applyFilters(type = "seed_bank")
        // Waits 2.5 s, longer than the one-second delay, so any delayed answer has arrived.
        settle()
        // Two seed_bank rows are expected: the answer to the latest filter, not the delayed one.
        assertEquals(listOf("seed_bank", "seed_bank"), guardians.guardiansState.value.data!!.data.map { it.type })
    }
}
