/*
 * Reacts to a tap on TariffCurrentFragment's subscription-management control. With openPlayStore
 * set, it opens the Google Play subscriptions page for the current plan. Otherwise it navigates to
 * a plan-cancel screen and has the fragment's view model track that cancellation started.
 */
package games.my.cloud.feature_tariff.current

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import games.my.cloud.interfaces.BaseNavigation
import timber.log.Timber

class ManageSubscriptionClickListener : View.OnClickListener {
    val openPlayStore: Boolean
    val fragment: TariffCurrentFragment

    constructor(openPlayStore: Boolean, fragment: TariffCurrentFragment) {
        this.openPlayStore = openPlayStore
        this.fragment = fragment
    }

    override fun onClick(view: View) {
        if (openPlayStore) {
            // Open google play app manage subscriptions
            val ctx: Context? = fragment.context
            if (ctx == null) return
            val packageName: String? = ctx.packageName
            if (packageName == null) return
            val context: Context = fragment.context ?: return
            // The SKU joins the package name and the plan id with a dot. For example, package
            // "a.b" and plan "pro" give "a.b.pro".
            val sku = "$packageName.${fragment.viewModel.planId.value}"
            try {
                val uri = Uri.parse("https://play.google.com/store/account/subscriptions" +
                        "?sku=" + sku +
                        "&package=" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Starts the Play page in a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            catch (e: ActivityNotFoundException) {
                // If no app handles the link, the failure is only logged.
                Timber.e(e)
            }
        }
        else {
            // The isPhoneDevice flag picks a full-screen fragment on phones and a dialog
            // elsewhere.
            if (fragment.resources.getBoolean(R.bool.isPhoneDevice)) {
                fragment.navigation?.navigateTo(R.id.planCancelFragment)
            }
            else {
                fragment.navigation?.navigateTo(R.id.planCancelDialog)
            }
            // Tracking runs even when navigation is null.
            fragment.viewModel.trackStartPlanCancel()
        }
    }

}
