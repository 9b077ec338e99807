package app.dispatch2

import android.view.inputmethod.InputMethodManager
import app.ui.StateHolder
import com.vk.auth.captcha.impl.CaptchaFragment

/**
 * One Runnable for several screens. type picks the action, and target must match that branch's
 * cast. Any type other than 2 reaches the else branch. Its kinds 0 and 1 were Material's
 * clear-text end icon and MyTracker's, left to those libraries.
 */
class ActionRunnable(
    val type: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when (type) {
            // The captcha dialog's answer field gets the keyboard.
            2 -> {
                (target as CaptchaFragment).run {
                    (activity?.getSystemService("input_method") as? InputMethodManager)?.showSoftInput(focusView, 0)
                }
            }
            else -> (target as StateHolder).setState(false)
        }
    }
}
