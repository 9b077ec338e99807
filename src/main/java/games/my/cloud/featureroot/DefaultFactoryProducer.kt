/*
 * Lazily supplies the activity's default ViewModelProvider.Factory, reading it from the activity
 * each time it is invoked.
 */
package games.my.cloud.featureroot

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultFactoryProducer(private val thisViewModels: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = thisViewModels.defaultViewModelProviderFactory
}
