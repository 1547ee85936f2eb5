/*
 * Robolectric tests that drive the app's screens and view models against the stub returned by
 * startStub, through an AppGraph built on it. Each test instance first registers an account and
 * marks the track list as just fetched. It then builds a DetectActivity once, and that activity's
 * viewModelFactory creates every view model used. page() seeds two trackings through
 * DetectViewModel before opening a TracklistViewModel, and shows() blocks until that list holds
 * exactly the given numbers. The form and field helpers find detect-screen views by child index,
 * so they depend on the form's layout order.
 */
package ru.dradalio.delta.ui.tracklist

import android.app.Activity
import android.app.AlarmManager
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.dradalio.delta.AppGraph
import ru.dradalio.delta.app
import ru.dradalio.delta.await
import ru.dradalio.delta.eventually
import ru.dradalio.delta.prefs
import ru.dradalio.delta.screenTexts
import ru.dradalio.delta.repository.Resource.Status.SUCCESS
import ru.dradalio.delta.repository.SettingsRepository
import ru.dradalio.delta.startStub
import ru.dradalio.delta.ui.detect.BarcodeFragment
import ru.dradalio.delta.ui.detect.DetectActivity
import ru.dradalio.delta.ui.detect.DetectViewModel
import ru.dradalio.delta.ui.track.BarcodeActivity
import ru.dradalio.delta.ui.track.TrackingActivity
import ru.dradalio.delta.ui.track.TrackingViewModel

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val ra = "RA123456789RU"
    private val ups = "1Z1234567890123456"
    private val stub = startStub()
    private val graph = AppGraph(stub)

    init {
        // Waits for the registration to reach SUCCESS, so every later call in the test runs after
        // the account exists.
        graph.authRepository.register("a@b.c", "secret").await { it.status == SUCCESS }
        // the list counts as just fetched: no refetch races the test's changes
        prefs.edit().putLong(SettingsRepository.TRACKLIST_REFETCH_TIME, System.currentTimeMillis()).commit()
    }

    private fun detect() = Robolectric.buildActivity(DetectActivity::class.java).setup().get()

    /**
     * Kotlin runs initializers in textual order, so this DetectActivity is built only after the
     * init block has registered and set the refetch time.
     */
    private val factory = detect().viewModelFactory

    /** Adds two trackings through the app, then gives the page's view model. */
    private fun page(name: String): TracklistViewModel {
        // Only the "tracklist" page seeds trackings, so opening "archive" after it does not add ra
        // and ups a second time.
        if (name == "tracklist") {
            factory.create(DetectViewModel::class.java).add(ra, "russian-post", null).await()
            factory.create(DetectViewModel::class.java).add(ups, "ups", null).await()
        }
        return factory.create(TracklistViewModel::class.java).also { it.open(name) }
    }

    /**
     * Compares the whole list in order, so shows() with no numbers waits for an empty list; it
     * returns the awaited resource, whose data holds the matching list.
     */
    private fun TracklistViewModel.shows(vararg numbers: String) = trackings.await { r -> r.data?.map { it.trackingNumber } == numbers.toList() }

    /**
     * Reads the list straight from the server, bypassing the app's database; a null result or list
     * fails the test with an exception.
     */
    private fun server() = graph.api.trackingList().await().result!!.trackings!!

    /** The detect form: 0 number, 1 Search, 2 Scan, 3 couriers, 4 title, 5 Add. */
    private fun Activity.form(i: Int): View = (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(i)

    private fun Activity.field() = form(0) as EditText

    /** Adds the number with the courier found; gives the id of the tracking opened. */
    private fun add(): Long {
        val activity = detect()
        activity.field().setText(ra)
        activity.form(1).performClick()
        // Add becomes enabled only once a search has found a courier.
        eventually { activity.form(5).isEnabled }
        activity.field().setText(ups)
        // Editing the number must disable Add again until the next search.
        assertEquals(false, activity.form(5).isEnabled)
        activity.field().setText(ra)
        activity.form(1).performClick()
        eventually { activity.form(5).isEnabled }
        assertEquals("Russian Post", (activity.form(3) as ListView).adapter.getItem(0))
        activity.form(5).performClick()
        eventually { activity.isFinishing }
        // Gives 0 if the started activity carries no id extra.
        return shadowOf(activity).nextStartedActivity.getLongExtra(TrackingActivity.EXTRA_ID, 0)
    }

    @Test
    fun pageShowsItsOwnTrackings() {
        val list = page("tracklist")
        // Expects the later-added ups first.
        list.shows(ups, ra)
        // Archives only ra, so the archive page then shows just ra and the main list just ups.
        list.archive(list.shown.filter { it.trackingNumber == ra }).await { it.status == SUCCESS }
        page("archive").shows(ra)
        list.shows(ups)
    }

    @Test
    fun listStaysAfterAFailedRefreshAndARotation() {
        page("tracklist")
        val screen = Robolectric.buildActivity(TracklistActivity::class.java).setup()
        eventually { ra in screenTexts(screen.get()) }
        // With the stub stopped, the refresh from menu item 0 can only fail, and the test waits
        // for any toast.
        stub.stop()
        shadowOf(screen.get()).clickMenuItem(0)
        eventually { ShadowToast.getTextOfLatestToast() != null }
        // Recreating the activity stands for a rotation; the list must come back although the last
        // refresh failed.
        screen.recreate()
        eventually { ra in screenTexts(screen.get()) }
    }

    @Test
    fun reminderIsScheduledThoughItsScreenClosedBeforeTheAnswer() {
        val tracking = page("tracklist").shows(ups, ra).data!![0]
        // Sets the reminder one minute ahead through the view model alone, with no screen open,
        // and then waits for an alarm.
        factory.create(TrackingViewModel::class.java).remind(tracking, Date(System.currentTimeMillis() + 60_000))
        eventually { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty() }
    }

    @Test
    fun searchNarrowsTheList() {
        val list = page("tracklist")
        // The lowercase "ra1" must still match RA123456789RU, while an empty query restores both
        // trackings.
        list.search("ra1")
        list.shows(ra)
        list.search("")
        list.shows(ups, ra)
    }

    @Test
    fun actionsReachServerAndDatabase() {
        val list = page("tracklist")
        list.shows(ups, ra)
        // shown[1] is ra, given the order ups, ra.
        list.rename(list.shown[1], "Shoes").await { it.status == SUCCESS }
        list.trackings.await { r -> r.data?.get(1)?.title == "Shoes" }
        assertEquals("Shoes", server().find { it.trackingNumber == ra }!!.title)
        // Deletes every shown tracking, so both the list and the server must end up empty.
        list.delete(list.shown).await { it.status == SUCCESS }
        list.shows()
        assertEquals(0, server().size)
    }

    @Test
    fun addFlow() {
        val empty = detect()
        empty.form(1).performClick()
        assertEquals("Fill in this field.", empty.field().error)
        // Adding the same number twice must open the same tracking, id 1 both times, rather than
        // create a second one.
        assertEquals(1L, add())
        assertEquals(1L, add())
    }

    @Suppress("DEPRECATION")
    @Test
    fun scannedCodeFillsTheNumber() {
        val activity = detect()
        activity.form(2).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(BarcodeActivity::class.java, request).setup().get()
        val code = Code128Writer().encode(ra, BarcodeFormat.CODE_128, 640, 480)
        // Builds a 640×480 YUV 4:2:0 frame: 307200 luma bytes, black where the barcode has a bar
        // and white elsewhere, then 153600 chroma bytes at neutral 128. Byte 641, for example, is
        // pixel x=1, y=1.
        val frame = ByteArray(640 * 480 * 3 / 2) { (if (it >= 640 * 480) 128 else if (code[it % 640, it / 640]) 0 else 255).toByte() }
        (scanner.supportFragmentManager.fragments[0] as BarcodeFragment).onPreviewFrame(frame, Camera.open())
        // Hands the scanner's result back to the detect screen as the answer to its request.
        shadowOf(activity).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals(ra, activity.field().text.toString())
    }
}
