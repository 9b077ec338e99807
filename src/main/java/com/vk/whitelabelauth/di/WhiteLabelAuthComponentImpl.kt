package com.vk.whitelabelauth.di

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext

/**
 * White-label sign-in: the service is the process-wide default; the auth lib's multi-account
 * storage it is given is read on first use.
 */
class WhiteLabelAuthComponentImpl(private val authLib: Lazy<Any?>) : WhiteLabelAuthComponent {

    val multiAccountStorage: Any? get() = authLib.value

    override fun provideService(): WhiteLabelAuthService =
        WhiteLabelAuthComponent.WhiteLabelAuthProvider.DEFAULT.provideService()

    class Factory(private val authLib: Lazy<Any?>) : UiComponentFactory<WhiteLabelAuthComponent> {
        override fun create(c: UiComponentContext): DiComponent = WhiteLabelAuthComponentImpl(authLib)
    }
}
