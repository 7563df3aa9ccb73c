/*
 * Declares the seeds table's queries and writes. These cover lists sorted by commonName, lookups
 * by id as both a Flow and a one-shot read, filters by crop type and conservation status, text
 * search, counting, and deletion in full or by age. Inserts replace rows with a conflicting key,
 * while update and delete match rows by primary key.
 */
package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.entity.SeedEntity

@Dao
interface SeedDao {
    @Query("SELECT * FROM seeds ORDER BY commonName")
    fun getAllSeeds(): Flow<List<SeedEntity>>

    @Query("SELECT * FROM seeds WHERE id = :seedId")
    fun getSeedByIdFlow(seedId: Long): Flow<SeedEntity?>

    @Query("SELECT * FROM seeds WHERE id = :seedId")
    suspend fun getSeedById(seedId: Long): SeedEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeeds(seeds: List<SeedEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSeed(seed: SeedEntity)

    @Update
    suspend fun updateSeed(seed: SeedEntity)

    @Delete
    suspend fun deleteSeed(seed: SeedEntity)

    @Query("SELECT * FROM seeds WHERE cropType = :cropType ORDER BY commonName")
    fun getSeedsByCropType(cropType: String): Flow<List<SeedEntity>>

    @Query("SELECT DISTINCT cropType FROM seeds")
    suspend fun getAllCropTypes(): List<String>

    @Query("SELECT * FROM seeds WHERE conservationStatus = :status")
    fun getSeedsByConservationStatus(status: String): Flow<List<SeedEntity>>

    /**
     * Substring match on three columns. An empty query matches each row with at least one of the
     * three columns non-null, and a % or _ inside query acts as a wildcard.
     */
    @Query("SELECT * FROM seeds WHERE localNames LIKE '%' || :query || '%' OR commonName LIKE '%' || :query || '%' OR latinName LIKE '%' || :query || '%'")
    fun searchSeeds(query: String): Flow<List<SeedEntity>>

    @Query("SELECT COUNT(*) FROM seeds")
    suspend fun getSeedsCount(): Int

    @Query("DELETE FROM seeds")
    suspend fun deleteAllSeeds()

    /**
     * Uses strictly less than. With timestamp 1000, a row stamped 999 is removed and a row stamped
     * 1000 is kept.
     */
    @Query("DELETE FROM seeds WHERE lastUpdated < :timestamp")
    suspend fun deleteOldSeeds(timestamp: Long)

    @Query("SELECT * FROM seeds WHERE conservationStatus IN ('THREATENED', 'ENDANGERED') ORDER BY commonName")
    fun getRareSeeds(): Flow<List<SeedEntity>>
}
