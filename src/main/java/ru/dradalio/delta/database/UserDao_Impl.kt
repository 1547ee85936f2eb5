package ru.dradalio.delta.database

import androidx.lifecycle.LiveData
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

// Hand-written in the style of Room 2.7's generated code (Room's processor does not run).
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDao_Impl(
  private val __db: RoomDatabase
) : UserDao() {
  private val __upsertAdapterOfUserEntity: EntityUpsertAdapter<UserEntity>
  init {
    this.__upsertAdapterOfUserEntity = EntityUpsertAdapter<UserEntity>(object : EntityInsertAdapter<UserEntity>() {
      protected override fun createQuery(): String = "INSERT INTO `user` (`id`,`email`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.email)
      }
    }, object : EntityDeleteOrUpdateAdapter<UserEntity>() {
      protected override fun createQuery(): String = "UPDATE `user` SET `id` = ?,`email` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.email)
        statement.bindLong(3, entity.id)
      }
    })
  }

  public override fun upsertUser(user: UserEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfUserEntity.upsert(_connection, user)
  }

  public override fun insertUserInfo(userEntity: UserEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfUserEntity.upsert(_connection, userEntity)
  }

  // Runs the base implementation inside a write transaction.
  public override fun clearIfOtherUser(id: Long): Unit = performBlocking(__db, false, true) { _ ->
    super@UserDao_Impl.clearIfOtherUser(id)
  }

  public override fun getUser(): UserEntity? {
    val _sql: String = "SELECT * FROM user Limit 1"
    return performBlocking(__db, true, false) { _connection -> __readUser(_connection, _sql) }
  }

  public override fun getUserLiveData(): LiveData<UserEntity> {
    val _sql: String = "SELECT * FROM user Limit 1"
    return __db.invalidationTracker.createLiveData(arrayOf("user"), false) { _connection -> __readUser(_connection, _sql) }
  }

  private fun __readUser(_connection: SQLiteConnection, _sql: String): UserEntity? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      return if (_stmt.step()) UserEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfEmail)) else null
    } finally {
      _stmt.close()
    }
  }

  public override fun userExists(id: Long): Boolean {
    val _sql: String = "select exists(select * from user where id = ?)"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, id)
        _stmt.step() && _stmt.getLong(0) != 0L
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearUsers(): Unit = __execute("Delete FROM user")

  public override fun clearExtraValues(): Unit = __execute("Delete FROM extra_value")

  public override fun clearExtras(): Unit = __execute("Delete FROM extra")

  public override fun clearCheckpoints(): Unit = __execute("Delete FROM checkpoint")

  public override fun clearTracking(): Unit = __execute("delete from tracking")

  private fun __execute(_sql: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
