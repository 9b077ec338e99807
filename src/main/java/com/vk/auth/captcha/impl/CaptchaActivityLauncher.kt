/*
 * Bridges the captcha handler interface to an activity. launch packs the captcha parameters into
 * intent extras and starts SakCaptchaActivity. The latest result is read from a static field on
 * CaptchaFragment, which the status listeners fill in.
 */
package com.vk.auth.captcha.impl

import android.content.Context
import android.content.Intent
import captcha.CaptchaHandler
import com.vk.api.sdk.VKApiValidationHandler

internal class CaptchaActivityLauncher : CaptchaHandler {

    override fun launch(context: Context, captcha: VKApiValidationHandler.Captcha) {
        val startActivity = Intent(context, SakCaptchaActivity::class.java)
        // Needed when the given context is not an activity.
        startActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity.putExtra("url", captcha.url)
        // Missing dimensions are sent as -1, so the receiver must treat -1 as unknown.
        startActivity.putExtra("height", captcha.height ?: -1)
        startActivity.putExtra("width", captcha.width ?: -1)
        startActivity.putExtra("ratio", captcha.ratio)
        startActivity.putExtra("is_refresh_enabled", captcha.isRefreshEnabled)
        startActivity.putExtra("captcha_sid", captcha.sid)
        startActivity.putExtra("is_sound_captcha_available", captcha.isSoundCaptchaAvailable ?: false)
        startActivity.putExtra("captcha_track", captcha.track ?: "")
        startActivity.putExtra("captcha_ui_ux_changes", captcha.uiUxChanges ?: false)
        startActivity.putExtra("captcha_token", captcha.token ?: "")
        context.startActivity(startActivity)
    }

    /**
     * Stays null until a listener records a Checking status.
     */
    override fun getLastCaptcha(): VKApiValidationHandler.CaptchaResult? {
        return CaptchaFragment.captchaResult
    }
}
