/*
 * Dagger module that builds the one SeedsRepository shared across its singleton-scoped component,
 * from the network service, the seed and guardian DAOs and an Android Context.
 */
package org.calrotro.indigenousseedsbank.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.repository.SeedsRepository
import org.calrotro.indigenousseedsbank.network.ApiService

@Module
object RepositoryModule {

    @Provides
    @Singleton
    fun provideSeedsRepository(
        apiService: ApiService,
        seedDao: SeedDao,
        guardianDao: GuardianDao,
        context: Context
    ): SeedsRepository {

        return SeedsRepository(apiService, seedDao, guardianDao, context)
    }
}
