package org.calrotro.indigenousseedsbank

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.calrotro.indigenousseedsbank.data.local.AppDatabase
import org.calrotro.indigenousseedsbank.data.repository.SeedsRepository
import org.calrotro.indigenousseedsbank.network.RetrofitClient
import org.calrotro.indigenousseedsbank.utils.PreferencesManager
import org.robolectric.Shadows.shadowOf
import seedbankstub.SeedBankStubServer

/** Starts the stub server on 127.0.0.1 and points the app's api.base.url setting at it. */
fun startStub(port: Int = 0): SeedBankStubServer =
    SeedBankStubServer().start(port).also { System.setProperty("api.base.url", it.baseUrl) }

/** The app's repository as Navigation.kt joins it, on an in-memory database. */
fun testRepository(database: AppDatabase): SeedsRepository {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val api = RetrofitClient.create(PreferencesManager.getInstance(context))
    return SeedsRepository(api, database.seedDao(), database.guardianDao(), context)
}

fun inMemoryDatabase(): AppDatabase =
    Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()

/** Runs the main looper (where viewModelScope resumes) until the condition holds. */
fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
