/*
 * Drives the screen for one tracking. open builds a refreshing resource for the id and exposes it
 * as tracking, and the other methods pass the user's actions to TrackingRepository. remind also
 * schedules a local reminder once the new date is saved.
 */
package ru.dradalio.delta.ui.track

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import java.util.Date
import javax.inject.Inject
import ru.dradalio.delta.model.Tracking
import ru.dradalio.delta.notifications.NotificationUtil
import ru.dradalio.delta.repository.AuthRepository
import ru.dradalio.delta.repository.BillingRepository
import ru.dradalio.delta.repository.Resource
import ru.dradalio.delta.repository.SettingsRepository
import ru.dradalio.delta.repository.TrackingRefreshResource
import ru.dradalio.delta.repository.TrackingRepository
import ru.dradalio.delta.util.LocaleManager

class TrackingViewModel @Inject constructor(
    private val trackingRepository: TrackingRepository,
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository,
    private val notificationUtil: NotificationUtil,
    private val localeManager: LocaleManager,
    private val billingRepository: BillingRepository
) : ViewModel() {
    private lateinit var resource: TrackingRefreshResource
    /**
     * This is set only by open, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracking: LiveData<Resource<Tracking?>>

    fun open(id: Long) {
        resource = trackingRepository.refreshTracking(id)
        tracking = resource.shouldFetch(true).asLiveData()
    }

    /**
     * Uses the resource created in open, so open must have run first.
     */
    fun refresh() = resource.refetch()

    fun read(t: Tracking) = trackingRepository.readTracking(t)

    fun rename(t: Tracking, title: String) = trackingRepository.renameTracking(t, title)

    /**
     * Choosing by the archived flag lets one action switch a tracking between archived and active.
     */
    fun archive(t: Tracking) = if (t.archived) trackingRepository.unarchiveTracking(t) else trackingRepository.archiveTracking(t)

    fun delete(t: Tracking) = trackingRepository.deleteTracking(t)

    /** Saves the reminder date, then schedules the reminder. */
    fun remind(t: Tracking, date: Date) = Transformations.map(trackingRepository.updateNotificationDate(t, date)) {
        // Scheduling waits for SUCCESS, so a failed save sets no reminder.
        if (it.status == Resource.Status.SUCCESS) notificationUtil.scheduleReminder(t, date)
        // The resource passes through unchanged. The forever observer attached to the map keeps it
        // active, so scheduling happens even with no screen observing.
        it
    }.also { it.observeForever { } }
}
