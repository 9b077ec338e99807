/*
 * Supplies creation extras for building a view model. An explicit extras producer wins when
 * present and non-null; otherwise the lazily resolved owner's default extras are used, or
 * CreationExtras.Empty when the owner offers none.
 */
package games.my.cloud.feature_plan_cancel.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class PlanCancelDialogFragmentSpecialInlinedViewModelsDefault4(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val it = extrasProducer?.invoke()
        if (it != null) {
            return it
        }
        var owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
