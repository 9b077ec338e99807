package games.my.cloud.featureroot

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.util.TypedValue
import android.view.MenuItem
import androidx.compose.ui.graphics.w_2
import imageload.BaseTarget
import imagetransition.ImageTransition

class MenuIconTarget(
    private val item: MenuItem,
    private val activity: RootActivity
) : BaseTarget() {

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Any, transition: ImageTransition?) {
        (resource as Drawable).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                item.icon = w_2.b(this)
            } else {
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    activity.resources.displayMetrics
                ).toInt().let {
                    InsetDrawable(this, it).let {
                        item.icon = it
                    }
                }
            }
        }
    }
}
