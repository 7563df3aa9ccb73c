/*
 * Dagger module that supplies GuardianDao to injection sites by asking a provided AppDatabase for
 * it.
 */
package org.calrotro.indigenousseedsbank.di

import dagger.Module
import dagger.Provides
import org.calrotro.indigenousseedsbank.data.local.AppDatabase
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao

@Module
object DatabaseModule {

    @Provides
    fun provideGuardianDao(database: AppDatabase): GuardianDao = database.guardianDao()
}
