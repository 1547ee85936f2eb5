package ru.dradalio.delta

import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.dradalio.delta.ui.tracklist.TracklistActivity
import ru.dradalio.delta.ui.tracklist.TracklistViewModel
import ru.dradalio.delta.ui.tracklist.TracklistFragment
import ru.dradalio.delta.ui.detect.DetectFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStarts() {
        val activity = Robolectric.buildActivity(TracklistActivity::class.java).setup().get()
        assertNotNull(activity.viewModelFactory.create(TracklistViewModel::class.java))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TracklistFragment()).add(DetectFragment(), "d").commitNow()
    }
}
