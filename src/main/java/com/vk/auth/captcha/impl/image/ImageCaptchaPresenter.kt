package com.vk.auth.captcha.impl.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.vk.auth.captcha.impl.base.BaseCaptchaPresenter
import com.vk.auth.captcha.impl.base.CaptchaStatus
import java.net.URL
import kotlin.concurrent.thread

/**
 * Loads the captcha picture off the main thread and reports Loading, then Ready or LoadingError.
 */
internal class ImageCaptchaPresenter(val initUrl: String) : BaseCaptchaPresenter() {

    var imageListener: ((Bitmap) -> Unit)? = null

    private val statusHandler = ImageCaptchaStatusHandler(this)
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * With [reset] the shown picture is dropped (Loading) at once; otherwise it stays until the
     * new one arrives.
     */
    fun load(uri: Uri, reset: Boolean) {
        if (reset) {
            statusHandler(CaptchaStatus.Loading(0))
        }
        thread(name = "captcha-image") {
            val bitmap = runCatching { URL(uri.toString()).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            mainHandler.post {
                if (bitmap != null) {
                    imageListener?.invoke(bitmap)
                    statusHandler(CaptchaStatus.Ready(false, 0))
                } else {
                    statusHandler(CaptchaStatus.LoadingError(0))
                }
            }
        }
    }
}
