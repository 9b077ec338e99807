package dependency

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent

/**
 * A factory of any component, as the graph configurer binds it.
 */
typealias DependencyFactory = UiComponentFactory<DiComponent>
