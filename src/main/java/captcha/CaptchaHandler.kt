package captcha

import android.content.Context
import com.vk.api.sdk.VKApiValidationHandler

/**
 * Opens the captcha screen for a captcha the API asked to solve, and hands back the last answer.
 */
interface CaptchaHandler {
    fun launch(context: Context, captcha: VKApiValidationHandler.Captcha)

    fun getLastCaptcha(): VKApiValidationHandler.CaptchaResult?
}
