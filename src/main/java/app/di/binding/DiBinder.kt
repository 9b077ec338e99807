package app.di.binding

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import kotlin.reflect.KClass

/**
 * Registers component factories in a context.
 */
interface DiBinder {
    fun <C : DiComponent> register(kClass: KClass<C>, factory: UiComponentFactory<C>)

    fun <C : DiComponent> registerProvider(kClass: KClass<C>, factoryProvider: () -> UiComponentFactory<C>)

    fun <C : DiComponent> registerIfAbsent(kClass: KClass<C>, factory: UiComponentFactory<C>)
}
