/*
 * Adapts a Glide bitmap load to an RxJava Single, passing either the loaded bitmap or a failure
 * naming the url to the emitter.
 */
package app.image.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Glide target of [UrlBitmapSource]: hands the loaded bitmap, or the failure, to the emitter.
 */
internal class BitmapCallback(
        width: Int,
        height: Int,
        private val url: String,
        private val emitter: SingleEmitter<Bitmap>
) : CustomTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        emitter.onSuccess(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // tryOnError drops the failure if the Single is already disposed or finished, where
        // onError would route it to the global RxJava error handler.
        emitter.tryOnError(IllegalStateException("Failed to load bitmap from $url"))
    }

    /**
     * This target keeps no reference to the bitmap, so clearing needs no cleanup.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
