/*
 * One checkpoint row; a null id lets SQLite assign one, and trackingId points at its tracking.
 */
package ru.dradalio.delta.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "checkpoint")
class CheckpointEntity(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    val trackingId: Long,
    val date: Date,
    val message: String,
    val location: String?
)
