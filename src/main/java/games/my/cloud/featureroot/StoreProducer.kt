/*
 * Lazily supplies the activity's own ViewModelStore, so ViewModels created through it share the
 * activity's lifetime.
 */
package games.my.cloud.featureroot

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class StoreProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
