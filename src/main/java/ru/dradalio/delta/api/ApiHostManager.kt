package ru.dradalio.delta.api

import android.content.SharedPreferences

/**
 * The server's address: the host preference when set, else the first listed host.
 */
class ApiHostManager(private val prefs: SharedPreferences, private val hosts: List<String>) {
    val host: String
        get() = prefs.getString(HOST, null) ?: hosts.first()

    companion object {
        const val HOST = "api_host"
    }
}
