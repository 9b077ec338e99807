package themes

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.ContextThemeWrapper
import games.my.cloud.R

/**
 * The context the sign-in views and sheets work with: the given one, themed with the sign-in
 * theme unless its theme already carries the sign-in colours (the sign-in host's carries only the grey
 * and the primary text colour).
 */
object ActivityContextResolver {

    @JvmStatic
    fun resolve(context: Context): Context {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(R.attr.vk_incorrectLoginTextLinkColor, value, true)) {
            context
        } else {
            ContextThemeWrapper(context, R.style.VkAuthTheme)
        }
    }

    /**
     * The activity behind [context]'s wrappers, or [context] itself when there is none.
     */
    @JvmStatic
    fun unwrapActivity(context: Context): Context {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return context
    }
}
