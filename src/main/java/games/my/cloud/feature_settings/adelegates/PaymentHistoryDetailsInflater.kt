/*
 * Creates the details row view binding by inflating its layout with the parent's context.
 */
package games.my.cloud.feature_settings.adelegates

import android.view.ViewGroup

import games.my.cloud.feature_settings.databinding.ItemPaymentDetailsBinding

import android.view.LayoutInflater

object PaymentHistoryDetailsInflater : (ViewGroup) -> ItemPaymentDetailsBinding {
    override fun invoke(parent: ViewGroup): ItemPaymentDetailsBinding {
        // Passing false keeps the row unattached to parent, which only supplies layout parameters.
        return ItemPaymentDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
