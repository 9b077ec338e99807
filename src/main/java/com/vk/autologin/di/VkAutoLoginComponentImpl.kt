package com.vk.autologin.di

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext
import autologin.VkAutoLoginComponent

/**
 * The auto-login component the graph configurer binds.
 */
class VkAutoLoginComponentImpl : VkAutoLoginComponent {
    class Factory : UiComponentFactory<VkAutoLoginComponent> {
        // The context is not read; each call builds a new component.
        override fun create(c: UiComponentContext): DiComponent = VkAutoLoginComponentImpl()
    }
}
