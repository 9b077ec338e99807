package app.dispatch2

import android.view.inputmethod.InputMethodManager
import app.ui.StateHolder

/**
 * One Runnable for several screens. type picks the action, and target must match that branch's
 * cast. Any type above 2 reaches the else branch.
 */
class ActionRunnable(
    val type: Int,
    val target: Any,
) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as AppRight).refresh(true)
            1 -> com.my.tracker.obfuscated.a_2.d(target as com.my.tracker.obfuscated.a_2)
            2 -> {
                com.vk.auth.captcha.impl.b_2.o1
                (target as com.vk.auth.captcha.impl.b_2).run {
                    (activity?.getSystemService("input_method") as? InputMethodManager)?.showSoftInput(e1, 0)
                }
            }
            else -> (target as StateHolder).setState(false)
        }
    }
}
