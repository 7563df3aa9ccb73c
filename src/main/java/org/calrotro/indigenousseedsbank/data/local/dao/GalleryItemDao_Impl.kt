/*
 * Implements GalleryItemDao on Room's statement API. An insert adapter binds each entity's seven
 * fields in column order. The read wraps the query in a Flow that runs it again whenever
 * gallery_items changes.
 */
package org.calrotro.indigenousseedsbank.data.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.calrotro.indigenousseedsbank.data.local.entity.GalleryItemEntity

@Suppress("LocalVariableName", "RedundantVisibilityModifier", "PrivatePropertyName")
public class GalleryItemDao_Impl(
  private val __db: RoomDatabase,
) : GalleryItemDao {
  private val __insertAdapterOfGalleryItemEntity = object : EntityInsertAdapter<GalleryItemEntity>() {
    // With OR REPLACE, an item whose id already exists takes the place of the stored row instead
    // of raising a constraint error.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `gallery_items` (`id`,`title`,`description`,`mediaUrl`,`mediaType`,`duration`,`thumbnail`) VALUES (?,?,?,?,?,?,?)"

    // Bind positions start at 1 and must follow the column list in createQuery. The three nullable
    // fields bind SQL NULL when they are absent.
    protected override fun bind(statement: SQLiteStatement, entity: GalleryItemEntity) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.title)
      entity.description?.let { statement.bindText(3, it) } ?: statement.bindNull(3)
      statement.bindText(4, entity.mediaUrl)
      statement.bindText(5, entity.mediaType)
      entity.duration?.let { statement.bindText(6, it) } ?: statement.bindNull(6)
      entity.thumbnail?.let { statement.bindText(7, it) } ?: statement.bindNull(7)
    }
  }

  /**
   * Runs as a write inside one transaction, so the whole list is committed together.
   */
  public override suspend fun insertGalleryItems(items: List<GalleryItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfGalleryItemEntity.insert(_connection, items)
  }

  public override fun getAllGalleryItems(): Flow<List<GalleryItemEntity>> {
    val _sql: String = "SELECT * FROM gallery_items"
    // createFlow watches the listed table, and each change to gallery_items runs the block again
    // and emits a fresh list.
    return createFlow(__db, false, arrayOf("gallery_items")) { _connection ->
      _connection.prepare(_sql).use { _stmt ->
        val _columnIndexes = listOf("id", "title", "description", "mediaUrl", "mediaType", "duration", "thumbnail")
            .map { getColumnIndexOrThrow(_stmt, it) }
        val _result: MutableList<GalleryItemEntity> = mutableListOf()
        while (_stmt.step()) {
          // Entries of _columnIndexes follow the name list, so entry 0 is id and entry 6 is
          // thumbnail. getText reads the four non-null columns, and textOrNull reads the three
          // nullable ones.
          _result.add(GalleryItemEntity(_stmt.getLong(_columnIndexes[0]), _stmt.getText(_columnIndexes[1]), _stmt.textOrNull(_columnIndexes[2]),
              _stmt.getText(_columnIndexes[3]), _stmt.getText(_columnIndexes[4]), _stmt.textOrNull(_columnIndexes[5]), _stmt.textOrNull(_columnIndexes[6])))
        }
        _result
      }
    }
  }

  /**
   * Gives null for a SQL NULL column instead of calling getText on it.
   */
  private fun SQLiteStatement.textOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
