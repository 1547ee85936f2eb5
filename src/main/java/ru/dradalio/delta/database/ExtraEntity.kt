/*
 * An extra row whose courier fields are flattened into its own columns, all NULL when there is no
 * courier.
 */
package ru.dradalio.delta.database

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.dradalio.delta.model.Courier

@Entity(tableName = "extra")
class ExtraEntity(
    @PrimaryKey val id: Long,
    val trackingId: Long?,
    @Embedded val courier: Courier?
)
