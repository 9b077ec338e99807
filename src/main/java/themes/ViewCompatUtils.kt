package themes

import android.view.View

/**
 * View helpers of the sign-in widgets.
 */
object ViewCompatUtils {

    /** Draws [view] dimmed (64% opacity) while it is disabled, as VkLoadingButton.setEnabled does later on. */
    @JvmStatic
    fun applyDimState(view: View) {
        view.alpha = if (view.isEnabled) 1.0f else 0.64f
    }
}
