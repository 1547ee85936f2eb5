/*
 * Room database at schema version 1 with six tables and no exported schema. Converters stores each
 * Date as epoch milliseconds, and the three DAO getters give access to the tables.
 */
package ru.dradalio.delta.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [
        TrackingEntity::class, CheckpointEntity::class, ExtraEntity::class, ExtraValueEntity::class,
        UserEntity::class, NotificationEntity::class
    ],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun trackingDao(): TrackingDao

    abstract fun userDao(): UserDao

    abstract fun notificationDao(): NotificationDao
}
