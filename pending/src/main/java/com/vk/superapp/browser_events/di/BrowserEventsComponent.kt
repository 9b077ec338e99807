package com.vk.superapp.browser_events.di

import app.provider.UiComponentFactory
import app.ui.component.UiComponent
import app.ui.component.UiEventsComponent
import app.ui.component.UiLifecycleComponent
import app.ui.context.UiComponentContext
import com.vk.superapp.browser_events.VkAppEventBus
import eventbus.DefaultVkAppEventBus
import injection.delegate

class BrowserEventsComponent : UiEventsComponent,
    UiLifecycleComponent {
    class ComponentFactory : UiComponentFactory<BrowserEventsComponent> {

        /**
         * Every call builds a new component; the context is not read.
         */
        override fun create(
            context: UiComponentContext
        ): UiComponent = BrowserEventsComponent()
    }

    val vkAppEventBus: VkAppEventBus by delegate {
        DefaultVkAppEventBus()
    }

    companion object {
        /**
         * Returns a new factory on each call; nothing is cached.
         */
        fun createEventBus(): BrowserEventsComponentFactory {
            return BrowserEventsComponentFactory()
        }
    }
}
