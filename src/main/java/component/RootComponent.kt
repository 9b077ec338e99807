package component

import com.vk.di.component.DiComponent

/** Components of the application's root context. */
interface RootComponent : DiComponent
