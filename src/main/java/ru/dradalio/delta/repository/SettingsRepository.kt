/*
 * Keeps the time the track list was last fetched from the server, in the shared preferences.
 */
package ru.dradalio.delta.repository

import android.content.SharedPreferences
import javax.inject.Inject

class SettingsRepository @Inject constructor(private val prefs: SharedPreferences) {
    /**
     * 0 when the time was never saved, or after AuthRepository removed it at sign-in.
     */
    val tracklistRefetchTime: Long
        get() = prefs.getLong(TRACKLIST_REFETCH_TIME, 0)

    fun saveTracklistRefetchTime() {
        // Stores the current epoch time in milliseconds.
        prefs.edit().putLong(TRACKLIST_REFETCH_TIME, System.currentTimeMillis()).apply()
    }

    companion object {
        const val TRACKLIST_REFETCH_TIME = "tracklist_refetch_time"
    }
}
