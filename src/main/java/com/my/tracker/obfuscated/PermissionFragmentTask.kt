/*
 * Runnable whose kind picks one of two jobs. Kind 0 forwards a billing update to PurchaseTracker,
 * with themeId holding the tracker, activity holding the BillingResult and onShown holding the
 * purchase list. Any other kind attaches a view-less PermissionFragment to the activity and then
 * hands that fragment to onShown.
 */
package com.my.tracker.obfuscated

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.vk.permission.PermissionFragment

class PermissionFragmentTask(val themeId: Any?,
                             val activity: Any?,
                             val onShown: Any?,
                             val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> PurchaseTracker.handlePurchasesUpdated(themeId as PurchaseTracker, activity as BillingResult, onShown as List<Purchase>)
            else ->
                run {
                    val activity = activity as FragmentActivity
                    val onShown = onShown as (PermissionFragment) -> Unit
                    val themeId = themeId as Int?
                    val builder = Bundle()
                    // The theme argument is set only when a theme id was given.
                    themeId?.let { builder.putInt("arg_theme", it) }
                    val fragment = PermissionFragment().apply {
                        arguments = builder
                    }
                    // Committing now attaches the fragment before onShown runs. The state-loss
                    // variant lets the commit go through even after the activity has saved its
                    // state.
                    activity.supportFragmentManager.beginTransaction()
                        .add(fragment, "PermissionFragmentTag")
                        .commitNowAllowingStateLoss()
                    try {
                        onShown(fragment)
                    } catch (th: Throwable) {
                        // errors thrown by the callback are ignored
                    }
                }
        }
    }
}
