/*
 * Creates the header row view binding by inflating its layout with the parent's context.
 */
package games.my.cloud.feature_settings.adelegates

import android.view.ViewGroup

import games.my.cloud.feature_settings.databinding.ItemPaymentHeaderBinding

import android.view.LayoutInflater

object PaymentHistoryHeaderInflater : (ViewGroup) -> ItemPaymentHeaderBinding {
    override fun invoke(parent: ViewGroup): ItemPaymentHeaderBinding {
        // Passing false leaves attaching to the caller, so parent only supplies layout parameters
        // for the inflated row.
        return ItemPaymentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
