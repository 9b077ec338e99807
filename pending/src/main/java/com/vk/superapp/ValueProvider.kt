package com.vk.superapp

import component.UiComponent
import app.provider.UiComponentFactory

/**
 * Returns the factory given at construction on every call.
 */
internal class ValueProvider(
    private val provider: UiComponentFactory<UiComponent>
) : () -> UiComponentFactory<UiComponent> by { provider }
