/*
 * An immutable bundle of the image captcha's starting URL, refresh flag, ratio, width and height.
 */
package com.vk.auth.captcha.impl.image

internal data class ImageCaptchaArguments(
    val initUrl: String,
    val isRefreshEnabled: Boolean,
    val ratio: Double,
    val width: Float,
    val height: Float
)
