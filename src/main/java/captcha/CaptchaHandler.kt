package captcha

import android.content.Context
import com.vk.api.sdk.h_2

/**
 * Opens the captcha screen for a captcha the API asked to solve, and hands back the last answer.
 */
interface CaptchaHandler {
    fun launch(context: Context, captcha: h_2.b_2)

    fun getLastCaptcha(): h_2.c_2?
}
