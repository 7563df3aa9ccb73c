/*
 * Declares the one Room database, at schema version 1, that holds the seed, guardian, knowledge,
 * region and gallery tables. It exposes one DAO per table and stores maps and lists through
 * Converters. Callers go through getInstance, which builds the database on first use and returns
 * that same object on every later call.
 */
package org.calrotro.indigenousseedsbank.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import org.calrotro.indigenousseedsbank.data.local.dao.GalleryItemDao
import org.calrotro.indigenousseedsbank.data.local.dao.GuardianDao
import org.calrotro.indigenousseedsbank.data.local.dao.KnowledgeDao
import org.calrotro.indigenousseedsbank.data.local.dao.RegionDao
import org.calrotro.indigenousseedsbank.data.local.dao.SeedDao
import org.calrotro.indigenousseedsbank.data.local.entity.GalleryItemEntity
import org.calrotro.indigenousseedsbank.data.local.entity.GuardianEntity
import org.calrotro.indigenousseedsbank.data.local.entity.KnowledgeEntity
import org.calrotro.indigenousseedsbank.data.local.entity.RegionEntity
import org.calrotro.indigenousseedsbank.data.local.entity.SeedEntity

@Database(
    entities = [SeedEntity::class, GuardianEntity::class, KnowledgeEntity::class, RegionEntity::class, GalleryItemEntity::class],
    version = 1
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun seedDao(): SeedDao
    abstract fun guardianDao(): GuardianDao
    abstract fun knowledgeDao(): KnowledgeDao
    abstract fun regionDao(): RegionDao
    abstract fun galleryItemDao(): GalleryItemDao

    companion object {
        /**
         * Volatile, so a thread that reads instance outside the lock sees a database that another
         * thread has fully built.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * One database per process; Room builds the hand-written AppDatabase_Impl.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Checked a second time inside the lock, because two threads can both see null
                // before either one enters. applicationContext keeps the process-wide instance
                // from holding on to an Activity.
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "indigenous_seeds_bank.db"
                ).build().also { instance = it }
            }
    }
}
