package com.vk.api.sdk.chain

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException
import com.vk.api.sdk.VKApiValidationHandler

/**
 * Runs [chain]; while the API answers that a captcha is needed (error 14, with the captcha's sid and
 * picture), the config's validation handler shows it and the call is sent again with its sid and the
 * typed answer. With no handler, or a captcha left unanswered, the error stands.
 */
class CaptchaChainCall<T>(manager: VKApiManager, private val chain: ChainCall<out T>) : ChainCall<T>(manager) {

    override fun call(args: ChainArgs): T {
        while (true) {
            try {
                return chain.call(args)
            } catch (e: ApiException) {
                val handler = manager.config.validationHandler
                if (e.code != CAPTCHA_NEEDED || handler == null) throw e
                val sid = e.extras?.getString("captcha_sid")
                val captcha = VKApiValidationHandler.Captcha(e.extras?.getString("captcha_img").orEmpty(), null, null, 0.0, false, sid, null, null, null, null)
                args.captchaKey = (handler.handleCaptcha(captcha) ?: throw e).key
                args.captchaSid = sid
            }
        }
    }

    private companion object {
        const val CAPTCHA_NEEDED = 14
    }
}
