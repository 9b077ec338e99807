package app.di.binding

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass

/**
 * Registers component factories in a context.
 */
interface DiBinder {
    fun <C : DiComponent> register(kClass: KClass<C>, factory: UiComponentFactory<C>)

    fun <C : DiComponent> registerProvider(kClass: KClass<C>, factoryProvider: () -> UiComponentFactory<C>)

    fun <C : DiComponent> registerIfAbsent(kClass: KClass<C>, factory: UiComponentFactory<C>)

    /** Binds [kClass] to [factory]; each component the context needs is built by it. */
    @Suppress("UNCHECKED_CAST")
    fun factory(kClass: KClass<out DiComponent>, factory: UiComponentFactory<DiComponent>) =
        register(kClass as KClass<DiComponent>, factory)

    /** Binds [kClass] to the factory [factoryProvider] gives, asked again on each create. */
    @Suppress("UNCHECKED_CAST")
    fun singleValue(kClass: KClass<out DiComponent>, factoryProvider: () -> UiComponentFactory<DiComponent>) =
        registerProvider(kClass as KClass<DiComponent>, factoryProvider)

    /** Binds [kClass] to [factory], run once: later creates get the component it built first. */
    @Suppress("UNCHECKED_CAST")
    fun singleEvaluation(kClass: KClass<out DiComponent>, factory: UiComponentFactory<DiComponent>) =
        register(kClass as KClass<DiComponent>, object : UiComponentFactory<DiComponent> {
            private val component = AtomicReference<DiComponent>()

            override fun create(c: UiComponentContext): DiComponent =
                component.get() ?: factory.create(c).let { if (component.compareAndSet(null, it)) it else component.get() }
        })
}
