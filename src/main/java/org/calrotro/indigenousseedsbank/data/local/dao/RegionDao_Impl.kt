/*
 * Implements RegionDao on Room's statement API. Every entity read goes through queryRegions, which
 * prepares the SQL, lets the caller bind arguments and maps each row to a RegionEntity. List reads
 * are Flows that run again whenever regions changes, and the single-row read is a one-shot suspend
 * call. Writes share one REPLACE insert adapter, and each write runs in its own transaction.
 */
package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.entity.RegionEntity

@Suppress("LocalVariableName", "RedundantVisibilityModifier", "PrivatePropertyName")
public class RegionDao_Impl(
  private val __db: RoomDatabase,
) : RegionDao {
  private val __insertAdapterOfRegionEntity = object : EntityInsertAdapter<RegionEntity>() {
    // Thirteen placeholders, bound in the same order as the column list. A region with an existing
    // id takes the place of the stored row.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `regions` (`id`,`name`,`county`,`subCounty`,`agroEcologicalZone`,`latitude`,`longitude`,`averageRainfall`,`averageTemperature`,`description`,`communities`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RegionEntity) {
      // id is an Int, widened to Long for binding. queryRegions narrows it back with toInt(),
      // which keeps only the low 32 bits.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.county)
      statement.bindText(4, entity.subCounty)
      statement.bindText(5, entity.agroEcologicalZone)
      statement.bindDouble(6, entity.latitude)
      statement.bindDouble(7, entity.longitude)
      // averageRainfall is stored the same way as id: an Int widened to Long here and narrowed
      // back with toInt() on read.
      statement.bindLong(8, entity.averageRainfall.toLong())
      statement.bindDouble(9, entity.averageTemperature)
      statement.bindText(10, entity.description)
      statement.bindText(11, entity.communities)
      statement.bindText(12, entity.createdAt)
      statement.bindText(13, entity.updatedAt)
    }
  }

  public override fun getAllRegions(): Flow<List<RegionEntity>> =
      createFlow(__db, false, arrayOf("regions")) { _connection ->
        queryRegions(_connection, "SELECT * FROM regions") {}
      }

  /**
   * Read-only and outside a transaction. firstOrNull turns an empty result into null.
   */
  public override suspend fun getRegionById(id: Int): RegionEntity? =
      performSuspending(__db, true, false) { _connection ->
        queryRegions(_connection, "SELECT * FROM regions WHERE id = ?") { it.bindLong(1, id.toLong()) }.firstOrNull()
      }

  /**
   * Exact match on county. SQLite's default = compares text case-sensitively, so "Kisumu" does not
   * match "kisumu".
   */
  public override fun getRegionsByCounty(county: String): Flow<List<RegionEntity>> =
      createFlow(__db, false, arrayOf("regions")) { _connection ->
        queryRegions(_connection, "SELECT * FROM regions WHERE county = ?") { it.bindText(1, county) }
      }

  /**
   * Reads column 0 directly, because the query selects only county. DISTINCT drops repeated names,
   * but with no ORDER BY the order is whatever SQLite returns.
   */
  public override fun getAllCounties(): Flow<List<String>> =
      createFlow(__db, false, arrayOf("regions")) { _connection ->
        _connection.prepare("SELECT DISTINCT county FROM regions").use { _stmt ->
          val _result: MutableList<String> = mutableListOf()
          while (_stmt.step()) {
            _result.add(_stmt.getText(0))
          }
          _result
        }
      }

  public override suspend fun insertRegions(regions: List<RegionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRegionEntity.insert(_connection, regions)
  }

  public override suspend fun insertRegion(region: RegionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRegionEntity.insert(_connection, region)
  }

  /**
   * Deletes every row in one write transaction, after which the Flows on regions emit an empty
   * list.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    _connection.prepare("DELETE FROM regions").use { it.step() }
    // Ends the block with Unit, so the lambda returns Unit rather than the Boolean that step()
    // gave.
    Unit
  }

  /**
   * Runs a SELECT * on regions and maps every row; columns are looked up by name.
   */
  private fun queryRegions(connection: SQLiteConnection, sql: String, bindArgs: (SQLiteStatement) -> Unit): List<RegionEntity> =
      connection.prepare(sql).use { _stmt ->
        bindArgs(_stmt)
        // Columns are found by name after the arguments are bound, so SELECT * works whatever the
        // table's column order. getColumnIndexOrThrow fails if a name is missing. Positions follow
        // this list, so entries 5 and 6 are latitude and longitude.
        val _columnIndexes = listOf("id", "name", "county", "subCounty", "agroEcologicalZone", "latitude", "longitude",
            "averageRainfall", "averageTemperature", "description", "communities", "createdAt", "updatedAt")
            .map { getColumnIndexOrThrow(_stmt, it) }
        val _result: MutableList<RegionEntity> = mutableListOf()
        while (_stmt.step()) {
          // Every column is read as non-null, in line with the insert adapter, which binds no
          // NULLs for regions.
          _result.add(RegionEntity(_stmt.getLong(_columnIndexes[0]).toInt(), _stmt.getText(_columnIndexes[1]), _stmt.getText(_columnIndexes[2]),
              _stmt.getText(_columnIndexes[3]), _stmt.getText(_columnIndexes[4]), _stmt.getDouble(_columnIndexes[5]), _stmt.getDouble(_columnIndexes[6]),
              _stmt.getLong(_columnIndexes[7]).toInt(), _stmt.getDouble(_columnIndexes[8]), _stmt.getText(_columnIndexes[9]), _stmt.getText(_columnIndexes[10]),
              _stmt.getText(_columnIndexes[11]), _stmt.getText(_columnIndexes[12])))
        }
        _result
      }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
