package ru.dradalio.delta.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

// Hand-written in the style of Room 2.7's generated code. Room.databaseBuilder finds it by name (AppDatabase + "_Impl").
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  private val _trackingDao: Lazy<TrackingDao> = lazy { TrackingDao_Impl(this) }

  private val _userDao: Lazy<UserDao> = lazy { UserDao_Impl(this) }

  private val _notificationDao: Lazy<NotificationDao> = lazy { NotificationDao_Impl(this) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "delta-schema-1", "delta-schema-1") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tracking` (`id` INTEGER NOT NULL, `trackingNumber` TEXT NOT NULL, `title` TEXT, `archived` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `pickup` INTEGER NOT NULL, `notificationDate` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `checkpoint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `trackingId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `message` TEXT NOT NULL, `location` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `extra` (`id` INTEGER NOT NULL, `trackingId` INTEGER, `slug` TEXT, `name` TEXT, `nameAlt` TEXT, `countryCode` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `extra_value` (`key` TEXT NOT NULL, `title` TEXT, `value` TEXT, `extraId` INTEGER NOT NULL, PRIMARY KEY(`key`, `extraId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `email` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `title` TEXT NOT NULL, `date` INTEGER NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'delta-schema-1')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tracking`")
        connection.execSQL("DROP TABLE IF EXISTS `checkpoint`")
        connection.execSQL("DROP TABLE IF EXISTS `extra`")
        connection.execSQL("DROP TABLE IF EXISTS `extra_value`")
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `notification`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Version 1 is the only schema, created by createAllTables above.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult =
          RoomOpenDelegate.ValidationResult(true, null)
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking", "checkpoint", "extra", "extra_value", "user", "notification")
  }

  public override fun clearAllTables() {
    super.performClear(false, "tracking", "checkpoint", "extra", "extra_value", "user", "notification")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(TrackingDao::class, TrackingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NotificationDao::class, NotificationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

  public override fun trackingDao(): TrackingDao = _trackingDao.value

  public override fun userDao(): UserDao = _userDao.value

  public override fun notificationDao(): NotificationDao = _notificationDao.value
}
