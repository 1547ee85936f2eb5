/*
 * Passes the three auth actions straight to AuthRepository. The login form gets it with the
 * activity as owner, so all forms in one activity share it.
 */
package ru.dradalio.delta.ui.auth

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.AuthRepository
import ru.dradalio.delta.repository.SettingsRepository

class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {
    fun login(email: String, password: String) = authRepository.login(email, password)

    fun register(email: String, password: String) = authRepository.register(email, password)

    fun remind(email: String) = authRepository.remindPassword(email)
}
