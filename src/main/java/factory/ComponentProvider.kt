package factory

import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * Creates a component; what it obtains from the context while doing so become its dependencies.
 */
interface ComponentProvider {
    fun provide(context: UiComponentContext): DiComponent
}
