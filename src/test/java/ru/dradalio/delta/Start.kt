package ru.dradalio.delta

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.dradalio.delta.ui.tracklist.TracklistActivity

/**
 * The start. Android (here Robolectric, the host) creates Application and the launcher activity; this does the
 * host's part: it starts the server stand-in, points the host preference at it, launches TracklistActivity as
 * Android would, follows the activities it starts, and prints what each screen shows.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val stub = startStub()
        var intent: Intent? = Intent(app, TracklistActivity::class.java)
            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        while (intent != null) {
            val activity = launch(intent)
            println("${activity.javaClass.simpleName}: ${screenTexts(activity)}")
            intent = shadowOf(activity).nextStartedActivity
        }
        stub.stop()
    }
}

/** Creates, starts and shows the activity that the intent names, as Android would. */
@Suppress("UNCHECKED_CAST")
fun launch(intent: Intent): Activity {
    val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    eventually { true }
    return activity
}

/** The texts that the screen shows, hints of empty fields in brackets. */
fun screenTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is EditText && view.text.isEmpty()) texts.add("[${view.hint ?: ""}]")
        else if (view is TextView && view.text.isNotEmpty()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}
