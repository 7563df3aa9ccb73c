/*
 * Room contract for gallery_items. The bulk insert replaces any row whose key already exists, and
 * the read is a Flow that emits again after each change to the table.
 */
package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.entity.GalleryItemEntity

@Dao
interface GalleryItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGalleryItems(items: List<GalleryItemEntity>)

    @Query("SELECT * FROM gallery_items")
    fun getAllGalleryItems(): Flow<List<GalleryItemEntity>>
}
