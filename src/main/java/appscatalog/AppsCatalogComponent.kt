package appscatalog

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * The mini-apps catalogue's component.
 */
interface AppsCatalogComponent : DiComponent {
    companion object {
        /** The factory used when the feature's own one can't be built: its components hold nothing. */
        fun create(): UiComponentFactory<AppsCatalogComponent> = object : UiComponentFactory<AppsCatalogComponent> {
            override fun create(c: UiComponentContext): DiComponent = object : AppsCatalogComponent {}
        }
    }
}
