/*
 * Returns a factory that inflates the payment card row binding from the parent's context. Passing
 * false applies the parent's layout params without attaching the view.
 */
package games.my.cloud.feature_settings.adelegates

import android.view.ViewGroup
import games.my.cloud.feature_settings.databinding.ItemPaymentPickerCardBinding
import android.view.LayoutInflater

@Suppress("FunctionName")
internal fun PaymentPickerCardInflater(): (ViewGroup) -> ItemPaymentPickerCardBinding {
    return { parent ->
        ItemPaymentPickerCardBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
