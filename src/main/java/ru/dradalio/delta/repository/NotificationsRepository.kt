/*
 * Stores notifications in the database and reads them back, doing the work through
 * AppExecutors.runAsync.
 */
package ru.dradalio.delta.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import javax.inject.Inject
import ru.dradalio.delta.database.AppDatabase
import ru.dradalio.delta.database.NotificationEntity
import ru.dradalio.delta.model.Notification
import ru.dradalio.delta.util.AppExecutors

class NotificationsRepository @Inject constructor(
    private val appDatabase: AppDatabase,
    private val appExecutors: AppExecutors
) {
    /**
     * The insert runs through runAsync and returns without waiting for it to finish.
     */
    fun saveNotification(title: String, text: String, date: Date = Date()) = appExecutors.runAsync {
        appDatabase.notificationDao().insert(NotificationEntity(null, text, title, date))
    }

    /**
     * The kept notifications, newest first; older ones are dropped on the way.
     */
    fun getNotifications(): LiveData<List<Notification>> {
        val data = MutableLiveData<List<Notification>>()
        // The first block reads and converts the rows; the second gets that list and puts it into
        // data.
        appExecutors.runAsync(
            { appDatabase.notificationDao().getNotifications().map { it.toNotification() } },
            { data.value = it }
        )
        // Returned empty and filled once; notifications saved later do not appear until this is
        // called again.
        return data
    }
}
