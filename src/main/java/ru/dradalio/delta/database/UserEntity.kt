/*
 * Room row of the user table: an id-keyed account and its email.
 */
package ru.dradalio.delta.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
class UserEntity(
    @PrimaryKey val id: Long,
    val email: String
)
