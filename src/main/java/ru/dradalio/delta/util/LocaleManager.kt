/*
 * Stores the chosen language code in shared preferences, falling back to the device locale's
 * language. It applies the language by setting the default Locale and updating a context's
 * resource configuration.
 */
package ru.dradalio.delta.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The chosen language: applied to contexts and sent to the server with each request.
 */
@Singleton
class LocaleManager @Inject constructor(private val prefs: SharedPreferences) {
    val language: String
        get() = prefs.getString(LANGUAGE, null) ?: Locale.getDefault().language

    fun setLanguage(language: String) {
        // apply writes to disk asynchronously, but the language getter sees the new value at once.
        prefs.edit().putString(LANGUAGE, language).apply()
    }

    @Suppress("DEPRECATION")
    fun apply(context: Context) {
        val locale = Locale(language)
        // Changes the process-wide default, which also feeds the fallback in language.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    companion object {
        const val LANGUAGE = "language"
    }
}
