/*
 * Hosts the screen for one tracking, whose id the caller passes under EXTRA_ID.
 */
package ru.dradalio.delta.ui.track

import ru.dradalio.delta.ui.tracklist.HostActivity

class TrackingActivity : HostActivity(::TrackingFragment) {
    companion object {
        const val EXTRA_ID = "id"
    }
}
