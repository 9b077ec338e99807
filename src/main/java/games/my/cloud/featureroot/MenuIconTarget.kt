/*
 * Glide target that sets a loaded drawable as a menu item's icon. On API 26 and later the drawable
 * is used as it is. On older versions it is wrapped in an InsetDrawable with a 10 dp inset on
 * every side, converted to pixels with the activity's display metrics, so density 2.0 gives 20 px.
 */
package games.my.cloud.featureroot

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.util.TypedValue
import android.view.MenuItem
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class MenuIconTarget(
    private val item: MenuItem,
    private val activity: RootActivity
) : CustomTarget<Drawable>() {

    /**
     * Nothing is reset on clear, so the item keeps its last icon.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        resource.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                item.icon = this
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
