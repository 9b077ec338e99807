/*
 * Creates the card row binding by inflating ItemPaymentCardBinding with the parent's context.
 */
package games.my.cloud.feature_settings.adelegates

import android.view.ViewGroup
import games.my.cloud.feature_settings.databinding.ItemPaymentCardBinding
import android.view.LayoutInflater

object PaymentHistoryCardViewBinder : (ViewGroup) -> ItemPaymentCardBinding {

    override fun invoke(parent: ViewGroup): ItemPaymentCardBinding {
        // Because attachToParent is false, the view gets the parent's layout params but is not
        // added to the parent here.
        return ItemPaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
