package org.calrotro.indigenousseedsbank.viewmodel

import com.google.gson.JsonParser
import org.calrotro.indigenousseedsbank.idleUntil
import org.calrotro.indigenousseedsbank.inMemoryDatabase
import org.calrotro.indigenousseedsbank.startStub
import org.calrotro.indigenousseedsbank.testRepository
import org.calrotro.indigenousseedsbank.utils.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seedbankstub.SeedBankStubServer
import java.io.File

/** Next pages are appended to the list shown, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PaginationTest {
    private val database = inMemoryDatabase()
    private var server: SeedBankStubServer? = null

    @After
    fun tearDown() {
        server?.stop()
        database.close()
    }

    @Test
    fun seedsNextPageIsAppended() {
        server = startStub()
        val viewModel = SeedsViewModel(testRepository(database))
        idleUntil { viewModel.paginationState.value.totalItems == 20 }
        assertEquals(15, viewModel.seedsState.value!!.data!!.data.size)

        viewModel.loadNextPage()
        idleUntil { viewModel.paginationState.value.currentPage == 2 }
        val seeds = viewModel.seedsState.value!!.data!!.data
        assertEquals(20, seeds.map { it.id }.distinct().size)
        assertEquals(16, viewModel.paginationState.value.fromItem)
    }

    @Test
    fun guardiansNextPageIsAppendedAndBySeedListsHolders() {
        // The stub's data with each guardian doubled under a new id: 16 guardians, two pages of 15.
        val data = JsonParser.parseString(File("stubs/seedbank-data.json").readText()).asJsonObject
        val guardians = data.getAsJsonArray("guardians")
        guardians.deepCopy().forEach { copy ->
            copy.asJsonObject.addProperty("id", copy.asJsonObject["id"].asLong + 100)
            guardians.add(copy)
        }
        val file = File.createTempFile("seedbank", ".json").apply { writeText(data.toString()) }
        server = SeedBankStubServer(file.path).start().also { System.setProperty("api.base.url", it.baseUrl) }

        val viewModel = GuardiansViewModel(testRepository(database))
        idleUntil { viewModel.paginationState.value.totalItems == 16 }
        assertEquals(15, viewModel.guardiansState.value.data!!.data.size)
        viewModel.loadNextPage()
        idleUntil { viewModel.paginationState.value.currentPage == 2 }
        assertEquals(16, viewModel.guardiansState.value.data!!.data.map { it.id }.distinct().size)

        // A cached list of every guardian may come first; the server's answer replaces it.
        viewModel.loadGuardiansBySeed(1)
        val holders = setOf("Mary Mwende", "Kitui Community Seed Bank", "Kibwezi Dryland Seed Bank")
        idleUntil { viewModel.seedGuardiansState.value?.data?.map { it.name }?.toSet() == holders }
    }
}
