package com.vk.superapp

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import com.vk.superapp.core.UserSessionProvider
import graph.UiComponentContext

/**
 * Gives the same factory on every call; its components are new each time.
 */
internal object SessionValueProvider : () -> UiComponentFactory<DiComponent> {
    private val factory = object : UiComponentFactory<UserSessionProvider> {
        override fun create(c: UiComponentContext): DiComponent = object : UserSessionProvider {}
    }

    override fun invoke(): UiComponentFactory<DiComponent> = factory
}
