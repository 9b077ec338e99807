package styles

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.vk.auth.main.AuthFragmentComponent

/**
 * How the sign-in screens show the host app's sign-in button of [kind]: the component a screen
 * fragment gets, the button's decoration, and hiding its image.
 */
abstract class ButtonStyle(val kind: Int) {
    abstract fun createFragmentComponent(fragment: Fragment): AuthFragmentComponent?

    abstract fun createDrawable(context: Context): Drawable?

    abstract fun hideView(view: ImageView)
}
