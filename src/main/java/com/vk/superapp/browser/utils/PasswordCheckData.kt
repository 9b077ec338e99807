package com.vk.superapp.browser.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The name the camera capture ([com.vk.superapp.browser.internal.utils.CameraCaptureCallback]) reads
 * the photo file's date format under: a photo is named after the time it was taken.
 */
object PasswordCheckData {
    @JvmField
    val fileDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
}
