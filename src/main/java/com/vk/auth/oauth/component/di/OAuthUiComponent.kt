package com.vk.auth.oauth.component.di

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * The sign-in screens' OAuth component.
 */
interface OAuthUiComponent : DiComponent {
    companion object {
        /** The factory used when the feature's own one can't be built: its components hold nothing. */
        fun create(): UiComponentFactory<OAuthUiComponent> = object : UiComponentFactory<OAuthUiComponent> {
            override fun create(c: UiComponentContext): DiComponent = object : OAuthUiComponent {}
        }
    }
}
