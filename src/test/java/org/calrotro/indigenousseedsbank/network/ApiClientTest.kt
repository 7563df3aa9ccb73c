/*
 * Calls the app's ApiService, built by RetrofitClient.create, against a local SeedBankStubServer.
 * One test covers paging, details and a missing id. The other covers the login, user and logout
 * cycle with a token kept in PreferencesManager.
 */
package org.calrotro.indigenousseedsbank.network

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.calrotro.indigenousseedsbank.utils.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seedbankstub.SeedBankStubServer

/** The app's ApiService, built by RetrofitClient with the api.base.url setting, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * The property must be set before RetrofitClient.create reads it, and field initializers run
     * in order, so the server line comes before the api line.
     */
    private val server = SeedBankStubServer().start().also { System.setProperty("api.base.url", it.baseUrl) }
    private val preferences = PreferencesManager.getInstance(ApplicationProvider.getApplicationContext())
    private val api = RetrofitClient.create(preferences)

    @After
    fun tearDown() {
        // Clears the stored token so the next test does not start logged in.
        runBlocking { preferences.clearData() }
        server.stop()
    }

    @Test
    fun readsPagesAndDetailsAndAnUnknownIdIsUnsuccessful() = runBlocking {
        // Page 2 at 15 per page out of 20 holds the last 5 items, starting at item 16.
        val page = api.getSeeds(page = 2, perPage = 15).body()!!.data
        assertEquals(2, page.currentPage)
        assertEquals(20, page.total)
        assertEquals(5, page.data.size)
        assertEquals(16, page.from)

        val seed = page.data.first()
        val detail = api.getSeed(seed.id).body()!!.data
        assertEquals(seed.commonName, detail.commonName)
        assertTrue(detail.guardians!!.isNotEmpty())

        // An unknown id comes back as a Response with code 404 rather than as an exception.
        val missing = api.getSeed(9999)
        assertFalse(missing.isSuccessful)
        assertEquals(404, missing.code())
    }

    @Test
    fun savedTokenGoesOutAsBearer() = runBlocking {
        assertEquals(401, api.getUser().code())
        val auth = api.login(LoginRequest("demo@seedbank.test", "mbegu2024")).body()!!
        // The token is saved after the client was built and still goes out, so the client reads it
        // from preferences on each request.
        preferences.saveAuthToken(auth.token)
        assertEquals("demo@seedbank.test", api.getUser().body()!!.user.email)
        assertTrue(api.logout().isSuccessful)
        assertEquals(401, api.getUser().code())
        assertEquals(401, api.login(LoginRequest("demo@seedbank.test", "wrong")).code())
    }
}
