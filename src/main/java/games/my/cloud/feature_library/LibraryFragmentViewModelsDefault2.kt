/*
 * Calls the producer and casts its result to ViewModelStoreOwner; a non-owner result throws
 * ClassCastException.
 */
package games.my.cloud.feature_library

import androidx.lifecycle.ViewModelStoreOwner

class LibraryFragmentViewModelsDefault2(private val ownerProducer: () -> Any): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
