/*
 * Wraps a UiComponentFactory and hands back that same instance on every invocation.
 */
package com.vk.superapp

import com.vk.di.component.DiComponent
import app.provider.UiComponentFactory

internal class ValueProvider(
    private val provider: UiComponentFactory<DiComponent>
) : () -> UiComponentFactory<DiComponent> by { provider }
