/*
 * Declares Room queries over the user table and clears stored data when a different user appears.
 * clearIfOtherUser checks userExists for the given id and, if no such row exists, empties the
 * user, extra_value, extra, checkpoint and tracking tables.
 */
package ru.dradalio.delta.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

@Dao
abstract class UserDao {
    /**
     * Only one row is read, and with no ORDER BY any stored user may be the one returned.
     */
    @Query("SELECT * FROM user Limit 1")
    abstract fun getUser(): UserEntity?

    @Query("SELECT * FROM user Limit 1")
    abstract fun getUserLiveData(): LiveData<UserEntity>

    @Upsert
    abstract fun upsertUser(user: UserEntity)

    @Upsert
    abstract fun insertUserInfo(userEntity: UserEntity)

    @Query("Delete FROM user")
    abstract fun clearUsers()

    @Query("Delete FROM extra_value")
    abstract fun clearExtraValues()

    @Query("Delete FROM extra")
    abstract fun clearExtras()

    @Query("Delete FROM checkpoint")
    abstract fun clearCheckpoints()

    @Query("delete from tracking")
    abstract fun clearTracking()

    @Query("select exists(select * from user where id = :id)")
    abstract fun userExists(id: Long): Boolean

    /**
     * The transaction makes the existence check and all five deletes commit or roll back as one
     * unit.
     */
    @Transaction
    open fun clearIfOtherUser(id: Long) {
        if (!userExists(id)) {
            clearUsers()
            clearExtraValues()
            clearExtras()
            clearCheckpoints()
            clearTracking()
        }
    }
}
