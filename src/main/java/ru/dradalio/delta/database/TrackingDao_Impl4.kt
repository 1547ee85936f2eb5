package ru.dradalio.delta.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

public class TrackingDao_Impl4 : EntityInsertAdapter<ExtraValueEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `extra_value` (`key`,`title`,`value`,`extraId`) VALUES (?,?,?,?)"

  /**
   * key and extraId are always bound; only title and value may be stored as NULL.
   */
  protected override fun bind(statement: SQLiteStatement, entity: ExtraValueEntity) {
    statement.bindText(1, entity.key)
    if (entity.title == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, entity.title)
    }
    if (entity.value == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, entity.value)
    }
    statement.bindLong(4, entity.extraId)
  }
}
