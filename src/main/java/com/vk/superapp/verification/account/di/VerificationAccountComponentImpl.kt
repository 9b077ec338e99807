package com.vk.superapp.verification.account.di

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext
import accountverification.VerificationAccountComponent

/**
 * The account verification component the graph configurer binds.
 */
class VerificationAccountComponentImpl : VerificationAccountComponent {
    class Factory : UiComponentFactory<VerificationAccountComponent> {
        // The context is not read; each call builds a new component.
        override fun create(c: UiComponentContext): DiComponent = VerificationAccountComponentImpl()
    }
}
