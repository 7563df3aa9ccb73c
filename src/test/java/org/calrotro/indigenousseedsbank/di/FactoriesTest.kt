/*
 * Builds a guardian DAO and the seeds repository through the generated Dagger factories, with
 * InstanceFactory wrapping the database, API, DAOs and context. It then checks that the objects
 * work. The repository is built twice, once through its constructor factory and once through the
 * module provider, and both share one DAO. Each one is given a stale guardian to expire while a
 * fresh one must stay.
 */
package org.calrotro.indigenousseedsbank.di

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import dagger.internal.InstanceFactory
import kotlinx.coroutines.runBlocking
import org.calrotro.indigenousseedsbank.data.local.AppDatabase
import org.calrotro.indigenousseedsbank.data.local.entity.toEntity
import org.calrotro.indigenousseedsbank.data.remote.Guardian
import org.calrotro.indigenousseedsbank.data.repository.SeedsRepository_Factory
import org.calrotro.indigenousseedsbank.network.RetrofitClient
import org.calrotro.indigenousseedsbank.utils.PreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactoriesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun factoriesBuildWorkingDaoAndRepository() = runBlocking {
        val dao = DatabaseModule_ProvideGuardianDaoFactory.create(InstanceFactory.create(db)).get()
        val api = InstanceFactory.create(RetrofitClient.create(PreferencesManager.getInstance(context)))
        val seedDao = InstanceFactory.create(db.seedDao())
        val repositories = listOf(
            SeedsRepository_Factory.create(api, seedDao, InstanceFactory.create(dao), InstanceFactory.create(context)).get(),
            RepositoryModule_ProvideSeedsRepositoryFactory
                .create(api, seedDao, InstanceFactory.create(dao), InstanceFactory.create(context)).get()
        )
        val now = System.currentTimeMillis()
        // toEntity stamps the current time, so this row stays fresh for every clearOldCache call
        // below.
        val fresh = Guardian(id = 2, name = "Atieno", type = "farmer").toEntity()
        dao.insertGuardian(fresh)
        assertEquals(fresh, dao.getGuardianById(2))
        for (repository in repositories) {
            // Re-inserted on each pass, stamped 8 days old (8 × 86,400,000 ms), so each repository
            // has its own stale row to remove.
            dao.insertGuardian(Guardian(id = 1, name = "Wanjiru", type = "farmer").toEntity().copy(cachedAt = now - 8 * 86_400_000L))
            repository.clearOldCache()
            assertNull(dao.getGuardianById(1))
            assertEquals(fresh, dao.getGuardianById(2))
        }
    }
}
