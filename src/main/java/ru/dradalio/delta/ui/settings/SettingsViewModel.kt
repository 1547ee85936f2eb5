/*
 * Gives the settings screen the stored user, a server refresh, the language switch and logout.
 * Each is forwarded to its repository or to LocaleManager.
 */
package ru.dradalio.delta.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.AuthRepository
import ru.dradalio.delta.repository.SettingsRepository
import ru.dradalio.delta.repository.UserRepository
import ru.dradalio.delta.util.LocaleManager

class SettingsViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository,
    private val settingsRepository: SettingsRepository,
    private val localeManager: LocaleManager
) : ViewModel() {
    val user = userRepository.getUser()

    /** The user as the server knows it, stored on arrival. */
    fun refreshUser() = userRepository.refreshUser()

    fun setLanguage(application: Context, language: String) {
        // The language is set before it is applied, so the application context gets the new
        // choice.
        localeManager.setLanguage(language)
        localeManager.apply(application)
    }

    fun logout() = authRepository.logout()
}
