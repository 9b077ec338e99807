package ui.error

import android.view.View

/**
 * The error view's close button: kind 0 of the merged ViewClickListener, which stays in pending
 * (its other branches need types that exist nowhere).
 */
internal class ErrorCloseClickListener(private val target: ErrorViewImpl) : View.OnClickListener {
    override fun onClick(view: View) {
        (target.state.view as ErrorViewImpl).dismissCallback()
    }
}
