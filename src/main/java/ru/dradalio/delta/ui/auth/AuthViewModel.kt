package ru.dradalio.delta.ui.auth

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.AuthRepository
import ru.dradalio.delta.repository.SettingsRepository

class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel()
