package app.ui.component

import com.vk.di.component.DiComponent

/**
 * A component that lives as long as the screen that obtained it.
 */
interface UiLifecycleComponent : DiComponent
