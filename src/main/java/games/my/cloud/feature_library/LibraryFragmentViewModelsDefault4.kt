/*
 * Picks the creation extras for a view model. Non-null extras from the optional producer win.
 * Otherwise an owner that provides defaults supplies its default extras, and any other owner gets
 * CreationExtras.Empty.
 */
package games.my.cloud.feature_library

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class LibraryFragmentViewModelsDefault4(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>): Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasFromProducer = this.extrasProducer?.invoke()
        if (extrasFromProducer != null) {
            return extrasFromProducer
        } else {
            // The lazy owner is resolved only on this fallback path.
            val owner = ownerDelegate.value
            return when (owner) {
                is HasDefaultViewModelProviderFactory -> {
                    owner.defaultViewModelCreationExtras
                }
                else -> {
                    CreationExtras.Empty
                }
            }
        }
    }
}
