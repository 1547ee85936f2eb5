/*
 * Buys the ads-removal product through Google Play Billing and keeps the result in the shared
 * preferences. purchaseAdsRemoval connects when needed, looks up the product and starts the
 * billing flow. The outcome reaches onPurchasesUpdated, which acknowledges the purchase, stores
 * the flag and publishes it through adsRemoved. Any failure except a user cancel posts a message
 * through error.
 */
package ru.dradalio.delta.repository

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import javax.inject.Inject
import javax.inject.Singleton
import ru.dradalio.delta.R

/**
 * Removing ads through Google Play Billing. Ads count as removed only once the billing client
 * reports the purchase; without a store the answer stays unpaid.
 */
@Singleton
class BillingRepository @Inject constructor(
    private val context: Context,
    private val prefs: SharedPreferences
) : PurchasesUpdatedListener {
    /**
     * The repository is its own purchase listener, so every purchase result from this client ends
     * in onPurchasesUpdated. Pending one-time purchases are allowed.
     */
    private val client = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Starts from the stored flag, so a past purchase counts at once without asking the store.
     */
    private val adsRemovedData = MutableLiveData(prefs.getBoolean(ADS_REMOVED, false))
    val adsRemoved: LiveData<Boolean> = adsRemovedData

    /**
     * Holds the last failure message; a user cancel sets nothing.
     */
    private val errorData = MutableLiveData<String>()
    val error: LiveData<String> = errorData

    /**
     * Runs only after connect reports a ready client. The product query and the billing flow both
     * run asynchronously.
     */
    fun purchaseAdsRemoval(activity: Activity) = connect {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(REMOVE_ADS).setProductType(BillingClient.ProductType.INAPP).build()
        client.queryProductDetailsAsync(
            QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        ) { result, details ->
            val productDetails = details.firstOrNull()
            // A non-OK code or an empty product list ends in fail, so the billing flow is never
            // launched.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || productDetails == null) {
                fail(result)
            } else {
                val params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
                // The flow's outcome arrives in onPurchasesUpdated, not here.
                client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(params)).build())
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Only a purchase that includes REMOVE_ADS and is in the PURCHASED state counts; a pending
        // one does not.
        val purchase = purchases?.firstOrNull {
            it.products.contains(REMOVE_ADS) && it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        // An OK result that has no such purchase also goes to fail and posts the message.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchase == null) {
            fail(result)
            return
        }
        // The acknowledgement result is ignored; the flag is stored whether or not it succeeds.
        if (!purchase.isAcknowledged) {
            client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()) { }
        }
        // The flag is stored before it is published, and postValue can be called from any thread.
        prefs.edit().putBoolean(ADS_REMOVED, true).apply()
        adsRemovedData.postValue(true)
    }

    /**
     * If the client is already ready, onReady runs at once. Otherwise it runs only if setup
     * returns OK; any other code goes to fail.
     */
    private fun connect(onReady: () -> Unit) {
        if (client.isReady) return onReady()
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) onReady() else fail(result)
            }

            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * USER_CANCELED stays silent; every other code posts the same billing_unavailable text.
     */
    private fun fail(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.USER_CANCELED)
            errorData.postValue(context.getString(R.string.billing_unavailable))
    }

    companion object {
        const val ADS_REMOVED = "ads_removed"
        const val REMOVE_ADS = "remove_ads"
    }
}
