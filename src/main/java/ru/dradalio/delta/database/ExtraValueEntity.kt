/*
 * A key/value row that is unique per key within one extra.
 */
package ru.dradalio.delta.database

import androidx.room.Entity

@Entity(tableName = "extra_value", primaryKeys = ["key", "extraId"])
class ExtraValueEntity(
    val key: String,
    val title: String?,
    val value: String?,
    val extraId: Long
)
