/*
 * Resolves the lazy owner, running its producer on first access, and returns that owner's
 * ViewModelStore, so view models live in that owner's store.
 */
package games.my.cloud.feature_library

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class LibraryFragmentViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
