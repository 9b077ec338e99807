package captchacomponent

import app.provider.UiComponentFactory
import captcha.CaptchaHandler
import com.vk.auth.captcha.impl.di.CaptchaComponentImpl
import com.vk.di.component.DiComponent

/**
 * The captcha component: gives the handler that opens the captcha screen.
 */
interface CaptchaComponent : DiComponent {
    fun captchaHandler(): CaptchaHandler

    companion object {
        fun create(): UiComponentFactory<CaptchaComponent> = CaptchaComponentImpl.CaptchaComponentFactory()
    }
}
