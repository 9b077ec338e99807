package app.provider

import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * Creates a component of type [C] for a context.
 */
interface UiComponentFactory<out C : DiComponent> {
    fun create(c: UiComponentContext): DiComponent
}
