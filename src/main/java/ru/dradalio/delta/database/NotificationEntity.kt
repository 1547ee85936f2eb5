/*
 * Holds one row of the notification table and converts it to a Notification model; a null id lets
 * the database assign one on insert.
 */
package ru.dradalio.delta.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import ru.dradalio.delta.model.Notification

@Entity(tableName = "notification")
class NotificationEntity (
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val text: String,
    val title: String,
    val date: Date
) {
    fun toNotification(): Notification {
        // The id is not carried over.
        return Notification(title, text, date)
    }
}
