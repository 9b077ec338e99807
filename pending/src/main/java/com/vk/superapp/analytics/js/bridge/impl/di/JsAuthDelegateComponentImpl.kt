/*
 * Exposes the JS auth delegate factory through a DI component. The factory is a BridgeFactoryImpl
 * created through lazyComponent.
 */
package com.vk.superapp.analytics.js.bridge.impl.di

import componentdelegates.lazyComponent
import js.bridge.factory.JsAuthDelegateComponent
import jsauthdi.JsAuthDelegateFactory
import com.vk.di.component.DiComponent
import uicomponentcontext.UiComponentContext
import app.provider.UiComponentFactory

class JsAuthDelegateComponentImpl : JsAuthDelegateComponent {

    override val jsAuthDelegateFactory: JsAuthDelegateFactory by lazyComponent {
        BridgeFactoryImpl()
    }

    class Factory : UiComponentFactory<JsAuthDelegateComponent> {
        /**
         * The context is not used, so null is accepted, and every call yields a new component.
         */
        override fun create(context: UiComponentContext?): DiComponent =
            JsAuthDelegateComponentImpl()
    }
}
