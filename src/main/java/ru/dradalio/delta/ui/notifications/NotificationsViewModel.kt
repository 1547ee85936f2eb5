/*
 * Holds the repository's notifications LiveData, read once when the view model is created and kept
 * across configuration changes.
 */
package ru.dradalio.delta.ui.notifications

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.NotificationsRepository

class NotificationsViewModel @Inject constructor(private val notificationsRepository: NotificationsRepository) : ViewModel() {
    /** The saved notifications, newest first. */
    val notifications = notificationsRepository.getNotifications()
}
