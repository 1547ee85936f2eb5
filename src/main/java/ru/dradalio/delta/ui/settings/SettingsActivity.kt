/*
 * Hosts the settings screen as its starting fragment.
 */
package ru.dradalio.delta.ui.settings

import ru.dradalio.delta.ui.tracklist.HostActivity

class SettingsActivity : HostActivity(::SettingsFragment)
