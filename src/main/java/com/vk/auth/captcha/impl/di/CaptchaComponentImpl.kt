/*
 * Exposes a CaptchaHandler through the CaptchaComponent interface, obtained through the
 * componentDependency delegate with CaptchaComponentSupplier as its source. A nested factory
 * builds the component for the UI component framework.
 */
package com.vk.auth.captcha.impl.di

import captchacomponent.CaptchaComponent
import captcha.CaptchaHandler
import componentdelegates.componentDependency
import com.vk.di.component.DiComponent
import graph.UiComponentContext
import app.provider.UiComponentFactory

internal class CaptchaComponentImpl : CaptchaComponent {

    override fun captchaHandler() : CaptchaHandler {
        return sakCaptchaHandler
    }

    /**
     * captchaHandler() returns this delegated property, so every call goes through the
     * componentDependency delegate.
     */
    private val sakCaptchaHandler: CaptchaHandler by componentDependency(this, CaptchaComponentSupplier)

    class CaptchaComponentFactory : UiComponentFactory<CaptchaComponent> {
        // Each call returns a new component instance.
        override fun create(context: UiComponentContext): DiComponent {
            return CaptchaComponentImpl()
        }
    }
}
