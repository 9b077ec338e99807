/*
 * Registers UI component factories into a DiContext by casting it to DiContextImpl, which throws
 * ClassCastException for any other implementation. It then writes the context's factories map
 * directly. Each entry is keyed by component class and wrapped in ParameterProvider.
 */
package app.di.binding

import app.provider.ParameterProvider
import app.provider.UiComponentFactory
import com.vk.di.context.DiContext
import com.vk.di.component.DiComponent
import com.vk.di.context.DiContextImpl
import kotlin.reflect.KClass

class DiContextBinder(
    private val diContext: DiContext
) : DiBinder {
    override fun <C : DiComponent> register(kClass: KClass<C>, factory: UiComponentFactory<C>) {
        (diContext as DiContextImpl).factories.put(kClass, ParameterProvider(factory))
    }

    /**
     * LazyDiFactory calls the provider on every create, so no factory is built at registration.
     */
    override fun <C : DiComponent> registerProvider(
        kClass: KClass<C>,
        factoryProvider: () -> UiComponentFactory<C>
    ) {
        (diContext as DiContextImpl).factories.put(
            kClass,
            ParameterProvider(LazyDiFactory(factoryProvider))
        )
    }

    /**
     * Keeps any factory already mapped to this class, whereas register and registerProvider
     * overwrite it.
     */
    override fun <C : DiComponent> registerIfAbsent(kClass: KClass<C>, factory: UiComponentFactory<C>) {
        (diContext as DiContextImpl).factories.putIfAbsent(kClass, ParameterProvider(factory))
    }
}
