/*
 * Forwards each call to the wrapped producer and returns the ViewModelStoreOwner it yields, adding
 * no caching of its own.
 */
package games.my.cloud.feature_plan_cancel.main

import androidx.lifecycle.ViewModelStoreOwner

internal class PlanCancelDialogFragmentSpecialInlinedViewModelsDefault2(private val ownerProducer: () -> ViewModelStoreOwner): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
