/*
 * Picks the view model factory: the owner's default factory when it has one, otherwise the
 * fragment's own default factory for owners that offer none.
 */
package games.my.cloud.feature_library

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class LibraryFragmentViewModelsDefault5(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        when (owner) {
            is HasDefaultViewModelProviderFactory -> {
                return owner.defaultViewModelProviderFactory
            }
            else -> {
                return thisViewModels.defaultViewModelProviderFactory
            }
        }
    }
}
