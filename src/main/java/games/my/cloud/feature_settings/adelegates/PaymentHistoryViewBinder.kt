/*
 * Creates the payment row binding by inflating ItemPaymentBinding with the parent's context.
 */
package games.my.cloud.feature_settings.adelegates

import android.view.ViewGroup
import games.my.cloud.feature_settings.databinding.ItemPaymentBinding
import android.view.LayoutInflater

object PaymentHistoryViewBinder : (ViewGroup) -> ItemPaymentBinding {

    override fun invoke(parent: ViewGroup): ItemPaymentBinding {
        // With attachToParent set to false, the view takes the parent's layout params but stays
        // detached.
        return ItemPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
