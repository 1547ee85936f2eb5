/*
 * Room access to trackings and the rows attached to them. The LiveData queries return each
 * tracking with its checkpoints and extras. Writes go through saveTracking for one tracking, or
 * through reload to replace all of them. saveTracking runs as one transaction, so a reader never
 * sees a tracking whose checkpoints were deleted but not yet re-inserted.
 */
package ru.dradalio.delta.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.Date
import ru.dradalio.delta.model.Tracking

@Dao
abstract class TrackingDao {
    /**
     * Unarchived trackings, newest id first, each loaded with its relations in one transaction.
     */
    @Transaction
    @Query("SELECT * FROM tracking WHERE archived = 0 ORDER BY id DESC")
    abstract fun getTrackings(): LiveData<List<TrackingWithCheckpointsAndExtra>>

    @Transaction
    @Query("SELECT * FROM tracking WHERE archived = 1 ORDER BY id DESC")
    abstract fun getArchive(): LiveData<List<TrackingWithCheckpointsAndExtra>>

    @Transaction
    @Query("SELECT * FROM tracking WHERE pickup = 1 AND archived = 0 ORDER BY id DESC")
    abstract fun getPickup(): LiveData<List<TrackingWithCheckpointsAndExtra>>

    /**
     * query reaches LIKE unchanged, so the caller must add any % wildcards; a row with a null
     * title can still match by its number.
     */
    @Transaction
    @Query("SELECT * FROM tracking WHERE trackingNumber LIKE :query OR title LIKE :query ORDER BY id DESC")
    abstract fun searchTrackings(query: String): LiveData<List<TrackingWithCheckpointsAndExtra>>

    @Transaction
    @Query("SELECT * FROM tracking WHERE id = :id")
    abstract fun getTrackingById(id: Long): LiveData<TrackingWithCheckpointsAndExtra>

    @Transaction
    @Query("SELECT * FROM tracking WHERE trackingNumber = :trackingNumber")
    abstract fun getTrackingByTrackNumber(trackingNumber: String): LiveData<TrackingWithCheckpointsAndExtra>

    @Query("SELECT EXISTS(SELECT * FROM tracking WHERE trackingNumber = :trackingNumber)")
    abstract fun checkIfAdded(trackingNumber: String): Boolean

    /**
     * REPLACE overwrites an existing row with the same id, so saving the same tracking again
     * updates it in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTracking(tracking: TrackingEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCheckpoints(checkpoints: List<CheckpointEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExtras(extras: List<ExtraEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertExtraValues(values: List<ExtraValueEntity>)

    @Query("DELETE FROM checkpoint WHERE trackingId = :trackingId")
    abstract fun deleteCheckpoints(trackingId: Long)

    @Query("DELETE FROM tracking")
    abstract fun clearTrackings()

    @Query("DELETE FROM checkpoint")
    abstract fun clearCheckpoints()

    @Query("DELETE FROM extra")
    abstract fun clearExtras()

    @Query("DELETE FROM extra_value")
    abstract fun clearExtraValues()

    /**
     * Stores one tracking with its checkpoints, extras and extra values; its old checkpoints go.
     */
    @Transaction
    open fun saveTracking(tracking: Tracking) {
        insertTracking(TrackingEntity(tracking))
        // Checkpoints get new ids on every insert, so the old ones must be removed first, or each
        // save would add duplicates.
        deleteCheckpoints(tracking.id)
        // A null id lets SQLite assign a fresh one; for example, saving a tracking with 3
        // checkpoints twice still leaves 3 rows.
        insertCheckpoints(tracking.checkpoints.map { CheckpointEntity(null, tracking.id, it.date, it.message, it.location) })
        insertExtras(tracking.extra.map { ExtraEntity(it.id, tracking.id, it.courier) })
        // flatMap turns each extra's values into rows keyed by (key, extra.id); for example, 2
        // extras with 3 values each give 6 rows.
        insertExtraValues(tracking.extra.flatMap { extra -> extra.values.map { ExtraValueEntity(it.key, it.title, it.value, extra.id) } })
    }

    /**
     * Replaces every stored tracking with the given ones, all in one transaction.
     */
    @Transaction
    open fun reload(trackings: List<Tracking>) {
        // All four tables are emptied here, because saveTracking deletes only checkpoints and
        // would otherwise leave behind the extras of trackings that are gone.
        clearExtraValues()
        clearExtras()
        clearCheckpoints()
        clearTrackings()
        // Each nested saveTracking joins this outer transaction instead of committing on its own.
        trackings.forEach { saveTracking(it) }
    }

    @Query("UPDATE tracking SET notificationDate = :date WHERE id = :id")
    abstract fun updateNotificationDate(id: Long, date: Date)

    @Query("UPDATE tracking SET unread = 0 WHERE id = :id")
    abstract fun readTracking(id: Long)

    @Query("UPDATE tracking SET archived = 1 WHERE id = :id")
    abstract fun archiveTracking(id: Long)

    @Query("UPDATE tracking SET archived = 0 WHERE id = :id")
    abstract fun unarchiveTracking(id: Long)

    @Query("DELETE FROM tracking WHERE id = :id")
    abstract fun deleteTracking(id: Long)

    @Query("UPDATE tracking SET title = :title WHERE id = :id")
    abstract fun renameTracking(id: Long, title: String)
}
