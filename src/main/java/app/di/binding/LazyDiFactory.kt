package app.di.binding

import com.vk.di.component.DiComponent as UiComponent
import graph.UiComponentContext
import app.provider.UiComponentFactory

class LazyDiFactory<A : UiComponent>(private val factoryProvider: () -> UiComponentFactory<A>) : UiComponentFactory<A> {
    override fun create(c: UiComponentContext): UiComponent {
        // The provider runs on every create, so its factory is never cached between calls.
        return factoryProvider().create(c)
    }
}
