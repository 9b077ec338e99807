package captchacomponent

import captcha.CaptchaHandler
import com.vk.di.component.DiComponent

/**
 * The captcha component: gives the handler that opens the captcha screen.
 */
interface CaptchaComponent : DiComponent {
    fun captchaHandler(): CaptchaHandler
}
