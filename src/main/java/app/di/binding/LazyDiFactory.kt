/*
 * Defers building a UI component factory: each create call invokes the provider anew and delegates
 * to the factory it returns.
 */
package app.di.binding

import com.vk.di.component.DiComponent
import graph.UiComponentContext
import app.provider.UiComponentFactory

class LazyDiFactory<A : DiComponent>(private val factoryProvider: () -> UiComponentFactory<A>) : UiComponentFactory<A> {
    override fun create(c: UiComponentContext): DiComponent {
        return factoryProvider().create(c)
    }
}
