/*
 * Hands a screen the billing repository's ads-removed state and its errors, and starts the
 * ads-removal purchase from the activity the screen passes in.
 */
package ru.dradalio.delta.ui.inapp

import android.app.Activity
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.dradalio.delta.repository.BillingRepository

class InappAdsViewModel @Inject constructor(private val billingRepository: BillingRepository) : ViewModel() {
    val adsRemoved = billingRepository.adsRemoved
    val error = billingRepository.error

    fun buy(activity: Activity) = billingRepository.purchaseAdsRemoval(activity)
}
