package ru.dradalio.delta.ui.inapp

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.BillingRepository

class InappAdsViewModel @Inject constructor(private val billingRepository: BillingRepository) : ViewModel()
