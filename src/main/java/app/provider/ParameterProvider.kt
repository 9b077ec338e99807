package app.provider

import factory.ComponentProvider
import graph.UiComponentContext

/**
 * Binds a [UiComponentFactory] into a context's factories.
 */
class ParameterProvider(private val factory: UiComponentFactory<*>) : ComponentProvider {
    override fun provide(context: UiComponentContext) = factory.create(context)
}
