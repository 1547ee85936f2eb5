/*
 * Shows system notifications, either for pushes or for reminders set in AlarmManager. Both paths
 * go through show, which opens either the track list or the screen of one tracking. A push is also
 * saved through NotificationsRepository and makes TrackingRepository reload the list.
 */
package ru.dradalio.delta.notifications

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject
import ru.dradalio.delta.R
import ru.dradalio.delta.model.Tracking
import ru.dradalio.delta.repository.NotificationsRepository
import ru.dradalio.delta.repository.TrackingRepository
import ru.dradalio.delta.ui.track.TrackingActivity
import ru.dradalio.delta.ui.tracklist.TracklistActivity

class NotificationUtil @Inject constructor(
    private val context: Context,
    private val notificationsRepository: NotificationsRepository,
    private val trackingRepository: TrackingRepository,
    private val gson: Gson
) {
    /**
     * A push message's data: "title", "text" and, when it is about one tracking, that tracking as JSON
     * in "tracking". It is shown, saved, and the track list is reloaded from the server.
     */
    fun showPush(data: Map<String, String>) {
        // Parsed with the injected Gson, so dates use the API's format; without a "tracking" key
        // this is null.
        val tracking = data["tracking"]?.let { gson.fromJson(it, Tracking::class.java) }
        // Title fallback: the push's "title", then the tracking's title, then its number, then the
        // app name. For example, a push with only a tracking numbered "AB123" and no title is
        // shown as "AB123".
        val title = data["title"] ?: tracking?.let { it.title ?: it.trackingNumber } ?: context.getString(R.string.app_name)
        val text = data["text"].orEmpty()
        show(title, text, tracking?.id)
        notificationsRepository.saveNotification(title, text)
        trackingRepository.reloadTrackingListFromNotifications()
    }

    /**
     * Shows a reminder of the tracking at the given date while the app runs.
     */
    fun scheduleReminder(tracking: Tracking, date: Date) {
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        // The listener form of set takes the REMINDER tag and runs the callback on the main
        // looper. No PendingIntent is involved, so the reminder lives only in this process.
        alarmManager.set(AlarmManager.RTC_WAKEUP, date.time, REMINDER, {
            show(tracking.title ?: tracking.trackingNumber, context.getString(R.string.reminder_text, tracking.trackingNumber), tracking.id)
        }, Handler(Looper.getMainLooper()))
    }

    private fun show(title: String, text: String, trackingId: Long?) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Creating a channel whose id already exists leaves it unchanged, so calling this before
        // each notification is harmless.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL, context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val intent = if (trackingId == null) Intent(context, TracklistActivity::class.java)
        else Intent(context, TrackingActivity::class.java).putExtra(TrackingActivity.EXTRA_ID, trackingId)
        // The request code is the tracking's id, which keeps one PendingIntent per tracking;
        // FLAG_UPDATE_CURRENT refreshes its extras, and with no tracking the code is 0.
        val pendingIntent = PendingIntent.getActivity(
            context, trackingId?.toInt() ?: 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        // The notification id is the tracking's id, so a new notice for tracking 42 replaces the
        // earlier one. Without a tracking, the current time gives each notice an id of its own.
        manager.notify(trackingId?.toInt() ?: System.currentTimeMillis().toInt(), notification)
    }

    companion object {
        const val CHANNEL = "trackings"
        const val REMINDER = "reminder"
    }
}
