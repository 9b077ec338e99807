package jsbridges

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * The mini-app browser's JS bridges component.
 */
interface JsBridgesComponent : DiComponent {
    class Provider : UiComponentFactory<JsBridgesComponent> {
        // The context is not read; each call builds a new component.
        override fun create(c: UiComponentContext): DiComponent = object : JsBridgesComponent {}
    }
}
