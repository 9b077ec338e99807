package app.ui.component

import com.vk.di.component.DiComponent

/**
 * A component that carries events between the parts of one screen.
 */
interface UiEventsComponent : DiComponent
