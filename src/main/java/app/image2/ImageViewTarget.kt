/*
 * Shows load drawables in an ImageView and keeps an Animatable drawable running only while the
 * observed lifecycle is started. Each drawable change stops the old animation, swaps the image,
 * then starts or stops the new one by the started flag.
 */
package app.image2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.drawable.DrawableHolder

internal class ImageViewTarget(
    override val view: ImageView
) : ViewTarget<ImageView>, DrawableHolder, DefaultLifecycleObserver {

    /**
     * Stays false until onStart arrives, so animations set before then stay stopped.
     */
    var started = false

    override val drawable: Drawable? get() = view.drawable

    override fun onStart(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        setDrawable(error)
    }

    override fun onSuccess(result: Drawable) {
        setDrawable(result)
    }

    /**
     * Targets are equal when they wrap the same view, and hashCode matches.
     */
    override fun equals(other: Any?) = this === other || (other is ImageViewTarget && view == other.view)

    override fun hashCode() = view.hashCode()

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

    fun updateAnimation() {
        // Drawables that are not Animatable need no start or stop.
        val drawable = view.drawable as? Animatable ?: return
        if (started) {
            drawable.start()
        } else {
            drawable.stop()
        }
    }

    fun setDrawable(drawable: Drawable?) {
        (view.drawable as? Animatable)?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }
}
