/*
 * Stores notifications. Reading through getNotifications first deletes rows older than thirty
 * days, within the same transaction, so stale rows never reach the caller.
 */
package ru.dradalio.delta.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
abstract class NotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(notificationEntity: NotificationEntity)

    /**
     * Drops the notifications older than KEEP_TIME, then gives the rest, newest first.
     */
    @Transaction
    open fun getNotifications(): List<NotificationEntity> {
        deleteOld(System.currentTimeMillis() - KEEP_TIME)
        return getAll()
    }

    @Query("SELECT * FROM `notification` order by date desc")
    abstract fun getAll(): List<NotificationEntity>

    @Query("DELETE FROM `notification` WHERE date < :saveTime")
    abstract fun deleteOld(saveTime: Long)

    companion object {
        // Thirty days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000. The L makes the
        // arithmetic Long, because this product exceeds the range of Int.
        const val KEEP_TIME = 30L * 24 * 60 * 60 * 1000
    }
}
