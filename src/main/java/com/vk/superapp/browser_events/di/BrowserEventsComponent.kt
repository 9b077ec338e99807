/*
 * DI component for the UI layer that provides a DefaultVkAppEventBus as its VkAppEventBus through
 * componentDependency, with this component as the owner. Its nested ComponentFactory builds a new
 * component on each create call and ignores the passed context. The companion's createEventBus
 * returns a new BrowserEventsComponentFactory on each call.
 */
package com.vk.superapp.browser_events.di

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import app.ui.component.UiEventsComponent
import app.ui.component.UiLifecycleComponent
import graph.UiComponentContext
import com.vk.superapp.browser_events.VkAppEventBus
import eventbus.DefaultVkAppEventBus
import componentdelegates.componentDependency

class BrowserEventsComponent : UiEventsComponent,
    UiLifecycleComponent {
    class ComponentFactory : UiComponentFactory<BrowserEventsComponent> {

        override fun create(
            context: UiComponentContext
        ): DiComponent = BrowserEventsComponent()
    }

    val vkAppEventBus: VkAppEventBus by componentDependency(this) {
        DefaultVkAppEventBus()
    }

    companion object {
        fun createEventBus(): BrowserEventsComponentFactory {
            return BrowserEventsComponentFactory()
        }
    }
}
