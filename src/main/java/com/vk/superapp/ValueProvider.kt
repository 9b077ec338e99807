package com.vk.superapp

import com.vk.di.component.DiComponent as UiComponent
import app.provider.UiComponentFactory

/**
 * Returns the factory given at construction on every call.
 */
internal class ValueProvider(
    private val provider: UiComponentFactory<UiComponent>
) : () -> UiComponentFactory<UiComponent> by { provider }
