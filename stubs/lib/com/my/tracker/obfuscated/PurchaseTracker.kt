package com.my.tracker.obfuscated

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Stand-in of the attribution SDK's purchase tracker (the SDK is not part of the app): it keeps
 * the purchases of the last successful billing update.
 */
class PurchaseTracker {
    @Volatile
    var purchases: List<Purchase> = emptyList()
        private set

    companion object {
        @JvmStatic
        fun handlePurchasesUpdated(tracker: PurchaseTracker, result: BillingResult, purchases: List<Purchase>) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK) tracker.purchases = purchases
        }
    }
}
