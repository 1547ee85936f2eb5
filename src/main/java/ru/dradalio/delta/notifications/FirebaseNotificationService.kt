/*
 * Receives Firebase Cloud Messaging events. A message's data is handed to NotificationUtil, and a
 * new registration token is sent through Api.
 */
package ru.dradalio.delta.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import ru.dradalio.delta.api.Api

class FirebaseNotificationService : FirebaseMessagingService() {
    @Inject
    lateinit var api: Api

    @Inject
    lateinit var notificationUtil: NotificationUtil

    /**
     * Injection runs before super.onCreate, so api and notificationUtil are set before any message
     * or token callback reads them.
     */
    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        notificationUtil.showPush(message.data)
    }

    override fun onNewToken(token: String) {
        api.sendPushToken(token)
    }
}
