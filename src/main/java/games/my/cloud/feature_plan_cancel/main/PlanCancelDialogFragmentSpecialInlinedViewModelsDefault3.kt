/*
 * Reading owner.value triggers the lazy owner's initialization if needed, then hands back that
 * owner's ViewModelStore.
 */
package games.my.cloud.feature_plan_cancel.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class PlanCancelDialogFragmentSpecialInlinedViewModelsDefault3(private val owner: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
