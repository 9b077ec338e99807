package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import app.viewmodel.keys.VIEW_MODEL_KEY
import kotlin.reflect.KClass

public class ViewModelProvider(
    private val store: ViewModelStore,
    private val factory: Factory,
    private val extras: CreationExtras,
) {

    /**
     * Returns an existing [ViewModel] stored under [key] or creates a new one through the factory.
     *
     * @param modelClass The ViewModel class
     * @param key The key to use to identify the ViewModel.
     * @param T The type parameter for the ViewModel.
     * @return A ViewModel that is an instance of the given type `T`.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val existing = store[key]
        when {
            // A stored model of a different class, or no model at all, falls through and gets
            // replaced by a newly created one.
            modelClass.isInstance(existing) -> {
                when (factory) {
                    is OnRequeryFactory -> factory.onRequery(existing!!)
                }
                return existing as T
            }
        }

        val localExtras = MutableCreationExtras(extras)
        // Each call writes the key into a new extras object, so the shared extras passed to the
        // constructor are not modified.
        localExtras.map[VIEW_MODEL_KEY] = key

        @Suppress("TooGenericExceptionCaught")
        val viewModel = try {
            // The KClass overload is tried first. An AbstractMethodError means the factory does
            // not implement it, so the Class overload with extras and then the one without extras
            // are tried.
            factory.create(modelClass, localExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, localExtras)
            } catch (e1: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }

        // A model previously stored under this key is cleared. A fresh key returns null and leaves
        // nothing to clear.
        when (val oldViewModel = store.put(key, viewModel)) {
            null -> {
            }
            else -> oldViewModel.clear()
        }
        return viewModel
    }
}
