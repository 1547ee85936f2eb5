/*
 * Room reads a tracking row together with its checkpoint rows and its extras, each extra with its
 * value rows, and turns the result into one Tracking model.
 */
package ru.dradalio.delta.database

import androidx.room.Embedded
import androidx.room.Relation
import ru.dradalio.delta.model.Checkpoint
import ru.dradalio.delta.model.Extra
import ru.dradalio.delta.model.ExtraValue
import ru.dradalio.delta.model.Tracking

/**
 * Room fills checkpoints from rows whose trackingId equals the tracking's id, and fills extra the
 * same way, each through ExtraWithValues.
 */
class TrackingWithCheckpointsAndExtra(
    @Embedded val tracking: TrackingEntity?,
    @Relation(parentColumn = "id", entityColumn = "trackingId")
    val checkpoints: List<CheckpointEntity>,
    @Relation(entity = ExtraEntity::class, parentColumn = "id", entityColumn = "trackingId")
    val extra: List<ExtraWithValues>
) {
    /**
     * Null when the row carries no tracking. Checkpoints come newest first.
     */
    fun toTracking(): Tracking? = tracking?.let {
        // Checkpoints are sorted by date, latest first: dates of the 1st, 5th and 3rd come out as
        // 5th, 3rd, 1st. Extras and their values keep the order Room returns them in.
        Tracking(
            it.id, it.trackingNumber, it.title, it.archived, it.unread, it.pickup, it.notificationDate,
            checkpoints.sortedByDescending { checkpoint -> checkpoint.date }
                .map { checkpoint -> Checkpoint(checkpoint.date, checkpoint.message, checkpoint.location) },
            extra.map { e -> Extra(e.extra.id, e.extra.courier, e.values.map { v -> ExtraValue(v.key, v.title, v.value) }) }
        )
    }
}

/**
 * A nested relation: one extra row plus the value rows whose extraId matches its id.
 */
class ExtraWithValues(
    @Embedded val extra: ExtraEntity,
    @Relation(parentColumn = "id", entityColumn = "extraId")
    val values: List<ExtraValueEntity>
)
