/*
 * Room row for one tracking, holding its id, number, title, flags and notification date; it is
 * built from a Tracking model and read back through TrackingWithCheckpointsAndExtra.
 */
package ru.dradalio.delta.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import ru.dradalio.delta.model.Tracking

/**
 * The tracking's own row; its checkpoints and extras live in their tables.
 */
@Entity(tableName = "tracking")
class TrackingEntity(
    @PrimaryKey val id: Long,
    val trackingNumber: String,
    val title: String?,
    val archived: Boolean,
    val unread: Boolean,
    val pickup: Boolean,
    val notificationDate: Date?
) {
    /**
     * The model's id becomes the primary key, so the row and the model it came from share one id.
     */
    constructor(tracking: Tracking) : this(
        tracking.id,
        tracking.trackingNumber,
        tracking.title,
        tracking.archived,
        tracking.unread,
        tracking.pickup,
        tracking.notificationDate
    )
}
