/*
 * Injects the settings and billing repositories into a view model that adds no members of its own.
 */
package ru.dradalio.delta.ui.base

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.BillingRepository
import ru.dradalio.delta.repository.SettingsRepository

class BaseActivityViewModel @Inject constructor(
    private val settingsRepository: SettingsRepository,
    private val billingRepository: BillingRepository
) : ViewModel()
