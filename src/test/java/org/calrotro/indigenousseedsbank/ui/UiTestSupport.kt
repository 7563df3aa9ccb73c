package org.calrotro.indigenousseedsbank.ui

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.calrotro.indigenousseedsbank.data.local.AppDatabase
import org.calrotro.indigenousseedsbank.startStub
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import seedbankstub.SeedBankStubServer
import kotlin.concurrent.thread

/**
 * Starts the stub server and points the app at it, and empties the app's database (then runs
 * [beforeLaunch] on it) before MainActivity launches: chain it outside the compose rule.
 */
class AppRule(private val beforeLaunch: suspend (AppDatabase) -> Unit = {}) : ExternalResource() {
    lateinit var server: SeedBankStubServer

    override fun before() {
        server = startStub()
        val database = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())
        // Room refuses these calls on the main thread, which is the test's thread here.
        thread { runBlocking { database.clearAllTables(); beforeLaunch(database) } }.join()
    }

    override fun after() = server.stop()
}

/** Waits until a node shows [text] (or contains it, with [substring]). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 20_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Grants the location permission and gives the device a GPS fix at [latitude], [longitude]. */
fun simulateLocation(latitude: Double, longitude: Double) {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    val manager = app.getSystemService(LocationManager::class.java)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
    })
}
