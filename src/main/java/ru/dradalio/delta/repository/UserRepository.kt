/*
 * Keeps the signed-in user in the local database. getUser reads the user as LiveData, saveUser
 * stores a user on the executor, and refreshUser fetches the user from the server and stores it
 * when it arrives.
 */
package ru.dradalio.delta.repository

import androidx.lifecycle.LiveData
import javax.inject.Inject
import ru.dradalio.delta.api.Api
import ru.dradalio.delta.api.entity.User
import ru.dradalio.delta.database.AppDatabase
import ru.dradalio.delta.database.UserEntity
import ru.dradalio.delta.util.AppExecutors

class UserRepository @Inject constructor(
    private val api: Api,
    private val appDatabase: AppDatabase,
    private val appExecutors: AppExecutors
) {
    fun getUser(): LiveData<UserEntity> = appDatabase.userDao().getUserLiveData()

    /**
     * Another account's data is cleared before this user is stored.
     */
    fun saveUser(user: User) = appExecutors.runAsync {
        // This runs before the upsert, so a row for a different id is handled before the new one
        // is written.
        appDatabase.userDao().clearIfOtherUser(user.id)
        appDatabase.userDao().upsertUser(UserEntity(user.id, user.email))
    }

    /**
     * A null user stores nothing, and the database write runs on the executor rather than on the
     * calling thread.
     */
    fun refreshUser(): LiveData<Resource<User>> = getResource(api.user()) { user ->
        user?.let { appExecutors.runAsync { appDatabase.userDao().insertUserInfo(UserEntity(it.id, it.email)) } }
    }
}
