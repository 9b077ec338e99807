package com.vk.auth.oauth.component.impl.di

import app.provider.UiComponentFactory
import com.vk.auth.oauth.component.di.OAuthUiComponent
import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * The OAuth component: its dependencies are asked for on first use.
 */
class OAuthUiComponentImpl(dependenciesProvider: () -> Any?) : OAuthUiComponent {

    val dependencies: Any? by lazy(dependenciesProvider)

    class Factory(private val dependenciesProvider: () -> Any?) : UiComponentFactory<OAuthUiComponent> {
        override fun create(c: UiComponentContext): DiComponent = OAuthUiComponentImpl(dependenciesProvider)
    }
}
