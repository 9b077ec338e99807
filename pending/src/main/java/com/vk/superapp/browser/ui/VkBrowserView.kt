package com.vk.superapp.browser.ui

import com.vk.di.DiHelper
import com.vk.superapp.browser_events.di.BrowserEventsComponent
import events.VkAppEventBus
import holders.ComponentHolders

internal class BrowserEventsProvider(
    private val view: VkBrowserView
) : () -> VkAppEventBus {
    override fun invoke(): VkAppEventBus {
        val component: BrowserEventsComponent =
            DiHelper.getComponent(ComponentHolders.from(view.fragment), BrowserEventsComponent::class)
        return component.vkAppEventBus
    }
}
