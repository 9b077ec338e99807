package com.vk.superapp.browser_events.di

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * The mini-app browser's events component.
 */
class BrowserEventsComponent : DiComponent {
    class ComponentFactory : UiComponentFactory<BrowserEventsComponent> {
        // Every call builds a new component; the context is not read.
        override fun create(c: UiComponentContext): DiComponent = BrowserEventsComponent()
    }

    companion object {
        val factory: UiComponentFactory<BrowserEventsComponent> = ComponentFactory()
    }
}
