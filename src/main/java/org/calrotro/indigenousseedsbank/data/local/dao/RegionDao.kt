/*
 * Declares reads and writes for the regions table. The whole-table, by-county and county-list
 * queries are Flows that re-emit on change. The lookup by Int id is a one-shot read that yields
 * null when nothing matches. Inserts replace rows with a conflicting key.
 */
package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.entity.RegionEntity

@Dao
interface RegionDao {
    @Query("SELECT * FROM regions")
    fun getAllRegions(): Flow<List<RegionEntity>>

    @Query("SELECT * FROM regions WHERE id = :id")
    suspend fun getRegionById(id: Int): RegionEntity?

    @Query("SELECT * FROM regions WHERE county = :county")
    fun getRegionsByCounty(county: String): Flow<List<RegionEntity>>

    /**
     * DISTINCT leaves one entry per county value, in no guaranteed order.
     */
    @Query("SELECT DISTINCT county FROM regions")
    fun getAllCounties(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRegions(regions: List<RegionEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRegion(region: RegionEntity)

    @Query("DELETE FROM regions")
    suspend fun clearAll()
}
