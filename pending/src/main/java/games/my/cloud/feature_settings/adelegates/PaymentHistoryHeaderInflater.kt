package games.my.cloud.feature_settings.adelegates

import android.view.ViewGroup

import games.my.cloud.feature_settings.databinding.ItemPaymentHeaderBinding

import kotlinx.coroutines.E_2

object PaymentHistoryHeaderInflater : (ViewGroup) -> ItemPaymentHeaderBinding {
    override fun invoke(parent: ViewGroup): ItemPaymentHeaderBinding {
        // Passing false returns the view detached; parent only supplies its layout params.
        return ItemPaymentHeaderBinding.inflate(E_2.i(parent), parent, false)
    }
}
