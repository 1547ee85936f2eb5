package ru.dradalio.delta.ui.track

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.notifications.NotificationUtil
import ru.dradalio.delta.repository.AuthRepository
import ru.dradalio.delta.repository.BillingRepository
import ru.dradalio.delta.repository.SettingsRepository
import ru.dradalio.delta.repository.TrackingRepository
import ru.dradalio.delta.util.LocaleManager

class TrackingViewModel @Inject constructor(
    private val trackingRepository: TrackingRepository,
    private val settingsRepository: SettingsRepository,
    private val authRepository: AuthRepository,
    private val notificationUtil: NotificationUtil,
    private val localeManager: LocaleManager,
    private val billingRepository: BillingRepository
) : ViewModel()
