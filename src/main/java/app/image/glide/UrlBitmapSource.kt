/*
 * An RxJava Single source that loads a URL as a Bitmap through Glide on the application context
 * and hands the emitter to BitmapCallback.
 */
package app.image.glide

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.vk.superapp.SuperappInitializer
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

internal class UrlBitmapSource(
        private val url: String
) : SingleOnSubscribe<Bitmap> {

    private val width = 0
    private val height = 0

    override fun subscribe(emitter: SingleEmitter<Bitmap>) {
        // width and height are fixed at 0, so both sizes fall back to SIZE_ORIGINAL, the full
        // image size.
        val width = if (width > 0) width else SIZE_ORIGINAL
        val height = if (height > 0) height else SIZE_ORIGINAL
        val config = SuperappInitializer.config
        Glide.with(config.application)
                .asBitmap()
                .load(url)
                .into(BitmapCallback(width, height, url, emitter))
    }
}
