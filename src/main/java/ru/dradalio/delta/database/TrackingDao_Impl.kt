package ru.dradalio.delta.database

import androidx.lifecycle.LiveData
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Date
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import ru.dradalio.delta.model.Courier
import ru.dradalio.delta.model.Tracking

// Hand-written in the style of Room 2.7's generated code (Room's processor does not run).
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TrackingDao_Impl(
  private val __db: RoomDatabase
) : TrackingDao() {
  private val __converters: Converters = Converters()
  private val __insertAdapterOfTrackingEntity: EntityInsertAdapter<TrackingEntity>
  private val __insertAdapterOfCheckpointEntity: EntityInsertAdapter<CheckpointEntity>
  private val __insertAdapterOfExtraEntity: EntityInsertAdapter<ExtraEntity>
  private val __insertAdapterOfExtraValueEntity: EntityInsertAdapter<ExtraValueEntity>
  init {
    this.__insertAdapterOfTrackingEntity = object : EntityInsertAdapter<TrackingEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tracking` (`id`,`trackingNumber`,`title`,`archived`,`unread`,`pickup`,`notificationDate`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TrackingEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.trackingNumber)
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.title)
        }
        statement.bindLong(4, if (entity.archived) 1L else 0L)
        statement.bindLong(5, if (entity.unread) 1L else 0L)
        statement.bindLong(6, if (entity.pickup) 1L else 0L)
        val _tmp: Long? = __converters.convertDateToLong(entity.notificationDate)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
      }
    }
    this.__insertAdapterOfCheckpointEntity = object : EntityInsertAdapter<CheckpointEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `checkpoint` (`id`,`trackingId`,`date`,`message`,`location`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CheckpointEntity) {
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, entity.id)
        }
        statement.bindLong(2, entity.trackingId)
        statement.bindLong(3, __converters.convertDateToLong(entity.date)!!)
        statement.bindText(4, entity.message)
        if (entity.location == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.location)
        }
      }
    }
    /**
     * Writes one ExtraEntity; a row with a conflicting key is replaced rather than rejected.
     */
    this.__insertAdapterOfExtraEntity = object : EntityInsertAdapter<ExtraEntity>() {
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
    this.__insertAdapterOfExtraValueEntity = object : EntityInsertAdapter<ExtraValueEntity>() {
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
  }

  public override fun getTrackings(): LiveData<List<TrackingWithCheckpointsAndExtra>> =
      __queryLive("SELECT * FROM tracking WHERE archived = 0 ORDER BY id DESC") { }

  public override fun getArchive(): LiveData<List<TrackingWithCheckpointsAndExtra>> =
      __queryLive("SELECT * FROM tracking WHERE archived = 1 ORDER BY id DESC") { }

  public override fun getPickup(): LiveData<List<TrackingWithCheckpointsAndExtra>> =
      __queryLive("SELECT * FROM tracking WHERE pickup = 1 AND archived = 0 ORDER BY id DESC") { }

  public override fun searchTrackings(query: String): LiveData<List<TrackingWithCheckpointsAndExtra>> =
      __queryLive("SELECT * FROM tracking WHERE trackingNumber LIKE ? OR title LIKE ? ORDER BY id DESC") { _stmt ->
        _stmt.bindText(1, query)
        _stmt.bindText(2, query)
      }

  public override fun getTrackingById(id: Long): LiveData<TrackingWithCheckpointsAndExtra> =
      __db.invalidationTracker.createLiveData(arrayOf("checkpoint", "extra_value", "extra", "tracking"), true) { _connection ->
        __readTrackings(_connection, "SELECT * FROM tracking WHERE id = ?") { _stmt -> _stmt.bindLong(1, id) }.firstOrNull()
      }

  public override fun getTrackingByTrackNumber(trackingNumber: String): LiveData<TrackingWithCheckpointsAndExtra> =
      __db.invalidationTracker.createLiveData(arrayOf("checkpoint", "extra_value", "extra", "tracking"), true) { _connection ->
        __readTrackings(_connection, "SELECT * FROM tracking WHERE trackingNumber = ?") { _stmt ->
          _stmt.bindText(1, trackingNumber)
        }.firstOrNull()
      }

  public override fun checkIfAdded(trackingNumber: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT * FROM tracking WHERE trackingNumber = ?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, trackingNumber)
        _stmt.step() && _stmt.getLong(0) != 0L
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insertTracking(tracking: TrackingEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfTrackingEntity.insert(_connection, tracking)
  }

  public override fun insertCheckpoints(checkpoints: List<CheckpointEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfCheckpointEntity.insert(_connection, checkpoints)
  }

  public override fun insertExtras(extras: List<ExtraEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfExtraEntity.insert(_connection, extras)
  }

  public override fun insertExtraValues(values: List<ExtraValueEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfExtraValueEntity.insert(_connection, values)
  }

  // Runs the base implementation inside a write transaction.
  public override fun saveTracking(tracking: Tracking): Unit = performBlocking(__db, false, true) { _ ->
    super@TrackingDao_Impl.saveTracking(tracking)
  }

  // Runs the base implementation inside a write transaction.
  public override fun reload(trackings: List<Tracking>): Unit = performBlocking(__db, false, true) { _ ->
    super@TrackingDao_Impl.reload(trackings)
  }

  public override fun deleteCheckpoints(trackingId: Long): Unit =
      __execute("DELETE FROM checkpoint WHERE trackingId = ?") { _stmt -> _stmt.bindLong(1, trackingId) }

  public override fun clearTrackings(): Unit = __execute("DELETE FROM tracking") { }

  public override fun clearCheckpoints(): Unit = __execute("DELETE FROM checkpoint") { }

  public override fun clearExtras(): Unit = __execute("DELETE FROM extra") { }

  public override fun clearExtraValues(): Unit = __execute("DELETE FROM extra_value") { }

  public override fun updateNotificationDate(id: Long, date: Date): Unit =
      __execute("UPDATE tracking SET notificationDate = ? WHERE id = ?") { _stmt ->
        _stmt.bindLong(1, __converters.convertDateToLong(date)!!)
        _stmt.bindLong(2, id)
      }

  public override fun readTracking(id: Long): Unit =
      __execute("UPDATE tracking SET unread = 0 WHERE id = ?") { _stmt -> _stmt.bindLong(1, id) }

  public override fun archiveTracking(id: Long): Unit =
      __execute("UPDATE tracking SET archived = 1 WHERE id = ?") { _stmt -> _stmt.bindLong(1, id) }

  public override fun unarchiveTracking(id: Long): Unit =
      __execute("UPDATE tracking SET archived = 0 WHERE id = ?") { _stmt -> _stmt.bindLong(1, id) }

  public override fun deleteTracking(id: Long): Unit =
      __execute("DELETE FROM tracking WHERE id = ?") { _stmt -> _stmt.bindLong(1, id) }

  public override fun renameTracking(id: Long, title: String): Unit =
      __execute("UPDATE tracking SET title = ? WHERE id = ?") { _stmt ->
        _stmt.bindText(1, title)
        _stmt.bindLong(2, id)
      }

  private fun __execute(_sql: String, _bind: (SQLiteStatement) -> Unit): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _bind(_stmt)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun __queryLive(_sql: String, _bind: (SQLiteStatement) -> Unit): LiveData<List<TrackingWithCheckpointsAndExtra>> =
      __db.invalidationTracker.createLiveData(arrayOf("checkpoint", "extra_value", "extra", "tracking"), true) { _connection ->
        __readTrackings(_connection, _sql, _bind)
      }

  private fun __readTrackings(_connection: SQLiteConnection, _sql: String, _bind: (SQLiteStatement) -> Unit): List<TrackingWithCheckpointsAndExtra> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _bind(_stmt)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTrackingNumber: Int = getColumnIndexOrThrow(_stmt, "trackingNumber")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfArchived: Int = getColumnIndexOrThrow(_stmt, "archived")
      val _columnIndexOfUnread: Int = getColumnIndexOrThrow(_stmt, "unread")
      val _columnIndexOfPickup: Int = getColumnIndexOrThrow(_stmt, "pickup")
      val _columnIndexOfNotificationDate: Int = getColumnIndexOrThrow(_stmt, "notificationDate")
      val _result: MutableList<TrackingWithCheckpointsAndExtra> = mutableListOf()
      while (_stmt.step()) {
        val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
        val _tmpTracking = TrackingEntity(_tmpId, _stmt.getText(_columnIndexOfTrackingNumber),
            if (_stmt.isNull(_columnIndexOfTitle)) null else _stmt.getText(_columnIndexOfTitle),
            _stmt.getLong(_columnIndexOfArchived) != 0L, _stmt.getLong(_columnIndexOfUnread) != 0L,
            _stmt.getLong(_columnIndexOfPickup) != 0L,
            __converters.convertLongToDate(if (_stmt.isNull(_columnIndexOfNotificationDate)) null else _stmt.getLong(_columnIndexOfNotificationDate)))
        _result.add(TrackingWithCheckpointsAndExtra(_tmpTracking, __fetchRelationshipcheckpoint(_connection, _tmpId),
            __fetchRelationshipextra(_connection, _tmpId)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipcheckpoint(_connection: SQLiteConnection, _key: Long): List<CheckpointEntity> {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT `id`,`trackingId`,`date`,`message`,`location` FROM `checkpoint` WHERE `trackingId` = ?")
    try {
      _stmt.bindLong(1, _key)
      val _result: MutableList<CheckpointEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(CheckpointEntity(_stmt.getLong(0), _stmt.getLong(1), __converters.convertLongToDate(_stmt.getLong(2))!!,
            _stmt.getText(3), if (_stmt.isNull(4)) null else _stmt.getText(4)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipextra(_connection: SQLiteConnection, _key: Long): List<ExtraWithValues> {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT `id`,`trackingId`,`slug`,`name`,`nameAlt`,`countryCode` FROM `extra` WHERE `trackingId` = ?")
    try {
      _stmt.bindLong(1, _key)
      val _result: MutableList<ExtraWithValues> = mutableListOf()
      while (_stmt.step()) {
        val _tmpCourier: Courier? = if (_stmt.isNull(2) && _stmt.isNull(3) && _stmt.isNull(4) && _stmt.isNull(5)) null else
            Courier(_stmt.nullableText(2), _stmt.nullableText(3), _stmt.nullableText(4), _stmt.nullableText(5))
        val _tmpId: Long = _stmt.getLong(0)
        _result.add(ExtraWithValues(ExtraEntity(_tmpId, if (_stmt.isNull(1)) null else _stmt.getLong(1), _tmpCourier),
            __fetchRelationshipextraValue(_connection, _tmpId)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipextraValue(_connection: SQLiteConnection, _key: Long): List<ExtraValueEntity> {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT `key`,`title`,`value`,`extraId` FROM `extra_value` WHERE `extraId` = ?")
    try {
      _stmt.bindLong(1, _key)
      val _result: MutableList<ExtraValueEntity> = mutableListOf()
      while (_stmt.step()) {
        _result.add(ExtraValueEntity(_stmt.getText(0), _stmt.nullableText(1), _stmt.nullableText(2), _stmt.getLong(3)))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun SQLiteStatement.nullableText(index: Int): String? = if (isNull(index)) null else getText(index)

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
