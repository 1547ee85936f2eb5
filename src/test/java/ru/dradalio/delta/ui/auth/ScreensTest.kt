/*
 * Robolectric tests that drive the real screens against the stub server: auth forms, registration,
 * password reminder, log out from settings, language choice, push handling and the remove-ads
 * screen. Helpers open an activity through its full lifecycle, click views and run the main
 * looper. signIn registers through the AuthActivity's view model factory so later screens find a
 * token.
 */
package ru.dradalio.delta.ui.auth

import android.app.NotificationManager
import android.os.Looper.getMainLooper
import android.widget.ListView
import android.widget.TextView
import androidx.room.Room
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dradalio.delta.AppGraph
import ru.dradalio.delta.R
import ru.dradalio.delta.app
import ru.dradalio.delta.await
import ru.dradalio.delta.database.AppDatabase
import ru.dradalio.delta.eventually
import ru.dradalio.delta.notifications.FirebaseNotificationService
import ru.dradalio.delta.prefs
import ru.dradalio.delta.startStub
import ru.dradalio.delta.ui.base.BaseActivity
import ru.dradalio.delta.ui.inapp.InappAdsFragment
import ru.dradalio.delta.ui.notifications.NotificationsViewModel
import ru.dradalio.delta.ui.settings.SettingsActivity
import ru.dradalio.delta.ui.tracklist.TracklistActivity

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * Started per test instance, storing its URL as the host before any screen opens.
     */
    private val stub = startStub()

    @After
    fun stop() = stub.stop()

    private fun <T : BaseActivity> open(type: Class<T>) = Robolectric.buildActivity(type).setup().get()

    private fun BaseActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun BaseActivity.click(id: Int) {
        findViewById<TextView>(id).performClick()
        // Runs queued main-thread work so the click's effects are visible when click returns.
        shadowOf(getMainLooper()).idle()
    }

    private fun BaseActivity.submit(email: String, password: String = "p") {
        findViewById<TextView>(R.id.email).text = email
        findViewById<TextView>(R.id.password).text = password
        click(R.id.submit)
    }

    /**
     * Opens sign-in, picks the form by its menu button and submits with password "p".
     */
    private fun form(button: Int, email: String) = open(AuthActivity::class.java).apply {
        click(button)
        submit(email)
    }

    /**
     * Returns the factory so tests can build other view models from the same injection.
     */
    private fun signIn(email: String = "u@b.ru") = open(AuthActivity::class.java).viewModelFactory.also {
        it.create(AuthViewModel::class.java).register(email, "p").await { r -> r.data != null }
    }

    /**
     * Class name of the activity this one started, throwing if none was started.
     */
    private fun BaseActivity.started() = shadowOf(this).nextStartedActivity.component!!.className

    @Test
    fun loginRefusedByFieldsThenServer() {
        val a = form(R.id.log_in, "bad")
        // "bad" fails the e-mail check, which shows as a field error.
        assertEquals(a.getString(R.string.error_email), a.findViewById<TextView>(R.id.email).error.toString())
        // Waits 300 ms and runs the looper to show that no server message arrives for a refused
        // form.
        Thread.sleep(300)
        shadowOf(getMainLooper()).idle()
        assertEquals("", a.text(R.id.message))
        a.submit("a@b.ru", "wrong")
        eventually { a.text(R.id.message) == "Wrong e-mail or password" }
    }

    @Test
    fun registerSignsIn() {
        val a = form(R.id.register, "new@b.ru")
        // Registration finishes the auth screen and starts the track list.
        eventually { a.isFinishing }
        assertEquals(TracklistActivity::class.java.name, a.started())
        assertEquals(true, prefs.contains("token"))
    }

    @Test
    fun remindAnswered() {
        signIn("k@b.ru")
        val a = form(R.id.remind, "k@b.ru")
        eventually { a.text(R.id.message) == "A reminder was sent to k@b.ru" }
    }

    @Test
    fun logOutEndsSession() {
        signIn()
        val a = open(SettingsActivity::class.java)
        // Waits for the e-mail, which shows that settings has loaded the signed-in user.
        eventually { a.text(R.id.email) == "u@b.ru" }
        a.click(R.id.log_out)
        // Checked right after the click, because click already ran the looper.
        assertEquals(false, prefs.contains("token"))
        assertEquals(AuthActivity::class.java.name, a.started())
    }

    @Test
    fun languageStoredAndApplied() {
        // Clicks the item at position 1, which the asserts expect to select "ru".
        open(SettingsActivity::class.java).findViewById<ListView>(R.id.languages).performItemClick(null, 1, 1)
        assertEquals("ru", prefs.getString("language", null))
        // The application's resources, not only the activity's, carry the new locale.
        assertEquals("ru", app.resources.configuration.locales[0].language)
    }

    @Test
    fun pushShownSavedListedAndReloads() {
        val factory = signIn()
        // Added on the server only, so a local row later shows that the push triggered a list
        // reload.
        AppGraph(stub).api.addTracking("RA123456789RU", "russian-post", null).await()
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("to").addData("title", "Moved").addData("text", "In Moscow").build())
        // Exactly one system notification is posted.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
        assertEquals("In Moscow", factory.create(NotificationsViewModel::class.java).notifications.await().single().text)
        // Opens the on-disk delta.db to see what the service stored.
        val dao = Room.databaseBuilder(app, AppDatabase::class.java, "delta.db").allowMainThreadQueries().build().trackingDao()
        eventually { dao.checkIfAdded("RA123456789RU") }
        // A new push token is sent to the server, where the stub records it.
        service.onNewToken("t")
        eventually { stub.pushTokens.containsValue("t") }
    }

    @Test
    fun removeAdsStaysUnpaid() {
        val a = open(AuthActivity::class.java)
        // Shown inside the auth activity's content view.
        a.supportFragmentManager.beginTransaction().replace(android.R.id.content, InappAdsFragment()).commitNow()
        a.click(R.id.buy)
        // Under Robolectric the purchase reports billing unavailable, so the state text keeps the
        // offer.
        eventually { a.text(R.id.error) == a.getString(R.string.billing_unavailable) }
        assertEquals(a.getString(R.string.inapp_offer), a.text(R.id.state))
    }
}
