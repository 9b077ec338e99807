/*
 * Chooses the view-model factory. The lazily resolved owner's default factory is used when the
 * owner implements HasDefaultViewModelProviderFactory; otherwise the fragment's own default
 * factory is used.
 */
package games.my.cloud.feature_plan_cancel.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class PlanCancelDialogFragmentSpecialInlinedViewModelsDefault5(private val fragment: Fragment, private val owner: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        var owner = owner.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            // The null here falls through the elvis operator to the fragment's factory.
            null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
