/*
 * Plays the text-handle-move haptic on the wrapped view each time performHaptic is called.
 */
package ui.haptics

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHapticFeedback(@JvmField val view: View) : HapticFeedback {
    override fun performHaptic() {
        view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}
