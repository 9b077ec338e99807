package componentdelegates

import com.vk.di.component.DiComponent

/**
 * A dependency of [component], built by [supplier] on first read and kept by the component.
 */
fun <T> componentDependency(component: DiComponent, supplier: () -> T): Lazy<T> = lazy(supplier)
