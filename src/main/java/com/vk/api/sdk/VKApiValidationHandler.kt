package com.vk.api.sdk

/**
 * The API SDK's captcha exchange: [Captcha] is the captcha the API asks to
 * solve, [CaptchaResult] the answer the captcha screen leaves for the request that waits.
 */
fun interface VKApiValidationHandler {

    /** Shows [captcha] to the user and waits for the answer; null when they leave it unanswered. */
    fun handleCaptcha(captcha: Captcha): CaptchaResult?

    /** [height]/[width] are null when unknown; [uiUxChanges]: the new captcha ui. */
    class Captcha(
        @JvmField val url: String,
        @JvmField val height: Int?,
        @JvmField val width: Int?,
        @JvmField val ratio: Double,
        @JvmField val isRefreshEnabled: Boolean,
        @JvmField val sid: String?,
        @JvmField val isSoundCaptchaAvailable: Boolean?,
        @JvmField val track: String?,
        @JvmField val uiUxChanges: Boolean?,
        @JvmField val token: String?
    )

    /**
     * [key]: the text entered, [isSoundCaptcha]: whether it was the sound captcha.
     */
    data class CaptchaResult(@JvmField val key: String, @JvmField val isSoundCaptcha: Boolean)
}
