package ru.dradalio.delta.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.dradalio.delta.model.Courier

/**
 * Writes one ExtraEntity; a row with a conflicting key is replaced rather than rejected.
 */
public class TrackingDao_Impl3 : EntityInsertAdapter<ExtraEntity>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `extra` (`id`,`trackingId`,`slug`,`name`,`nameAlt`,`countryCode`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: ExtraEntity) {
    statement.bindLong(1, entity.id)
    if (entity.trackingId == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, entity.trackingId)
    }
    // The courier is stored flat in columns 3 to 6; a null courier writes NULL to all four, so
    // every parameter is bound for each row.
    val _tmpCourier: Courier? = entity.courier
    if (_tmpCourier != null) {
      if (_tmpCourier.slug == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpCourier.slug)
      }
      if (_tmpCourier.name == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpCourier.name)
      }
      if (_tmpCourier.nameAlt == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpCourier.nameAlt)
      }
      if (_tmpCourier.countryCode == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpCourier.countryCode)
      }
    } else {
      statement.bindNull(3)
      statement.bindNull(4)
      statement.bindNull(5)
      statement.bindNull(6)
    }
  }
}
