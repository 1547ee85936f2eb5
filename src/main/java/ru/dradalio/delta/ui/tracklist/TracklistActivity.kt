/*
 * Holds the single-fragment host that the screen activities extend, and the main track-list
 * activity. HostActivity shows its first fragment only on a fresh start and only if ready allows
 * it. TracklistActivity sends a signed-out user to sign-in instead, and its menu switches pages or
 * opens other screens.
 */
package ru.dradalio.delta.ui.tracklist

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.dradalio.delta.R
import ru.dradalio.delta.ui.auth.AuthActivity
import ru.dradalio.delta.ui.base.BaseActivity
import ru.dradalio.delta.ui.detect.DetectActivity
import ru.dradalio.delta.ui.inapp.InappAdsFragment
import ru.dradalio.delta.ui.notifications.NotificationsFragment
import ru.dradalio.delta.ui.settings.SettingsActivity

/** Shows one fragment at a time, the first one given. */
abstract class HostActivity(private val first: () -> Fragment) : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With saved state, the fragment manager restores the shown fragment itself, so adding it
        // again would create a duplicate.
        if (savedInstanceState == null && ready()) show(first())
    }

    open fun ready() = true

    /**
     * replace keeps one fragment in the content area and adds nothing to the back stack.
     */
    fun show(fragment: Fragment) = supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
}

class TracklistActivity : HostActivity({ TracklistFragment.of("tracklist") }) {
    // Maps menu string ids to the page names TracklistFragment takes; its keys also serve as menu
    // item ids.
    private val pages = mapOf(R.string.tracklist to "tracklist", R.string.archive to "archive", R.string.pickup to "pickup")

    /** With nobody signed in, the sign-in screens open instead. */
    override fun ready(): Boolean {
        if (ViewModelProvider(this, viewModelFactory).get(TracklistActivityViewModel::class.java).isSignedIn) {
            // From API 33, posting notifications needs a runtime permission. Here the request is
            // made and its result is not awaited.
            if (Build.VERSION.SDK_INT >= 33) requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            return true
        }
        startActivity(Intent(this, AuthActivity::class.java))
        finish()
        // Returning false keeps HostActivity from showing the list in an activity that is
        // finishing.
        return false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        for (id in pages.keys + listOf(R.string.add, R.string.menu_notifications, R.string.menu_settings, R.string.menu_remove_ads))
            menu.add(0, id, 0, id)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (val id = item.itemId) {
            in pages -> show(TracklistFragment.of(pages.getValue(id)))
            R.string.add -> startActivity(Intent(this, DetectActivity::class.java))
            R.string.menu_notifications -> show(NotificationsFragment())
            R.string.menu_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.string.menu_remove_ads -> show(InappAdsFragment())
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
