package com.vk.auth.captcha.impl.di

import captchacomponent.CaptchaComponent
import captcha.CaptchaHandler as SakCaptchaHandler
import componentdelegates.componentDependency
import com.vk.di.component.DiComponent as UiComponent
import graph.UiComponentContext
import app.provider.UiComponentFactory

internal class CaptchaComponentImpl : CaptchaComponent {

    override fun captchaHandler() : SakCaptchaHandler {
        return sakCaptchaHandler
    }

    /**
     * Resolved through componentDependency with CaptchaComponentSupplier, which builds a
     * CaptchaActivityLauncher.
     */
    private val sakCaptchaHandler: SakCaptchaHandler by componentDependency(this, CaptchaComponentSupplier)

    class CaptchaComponentFactory : UiComponentFactory<CaptchaComponent> {
        // The context is not used, and each call returns a new component.
        override fun create(context: UiComponentContext): UiComponent {
            return CaptchaComponentImpl()
        }
    }
}
