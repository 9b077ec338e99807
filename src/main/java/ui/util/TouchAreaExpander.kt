/*
 * Enlarges a view's touchable area through a TouchDelegate set on its parent.
 */
package ui.util

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class TouchAreaExpander(
    private val target: View,
    private val parentView: View,
    private val extraPadding: Int
) : Runnable {

    override fun run() {
        val bounds = Rect()
        // Grows the parent-relative hit rect on every side, so a 50x50 view with padding 10 takes
        // touches over 70x70.
        target.getHitRect(bounds)
        bounds.top -= extraPadding
        bounds.left -= extraPadding
        bounds.bottom += extraPadding
        bounds.right += extraPadding
        parentView.touchDelegate = TouchDelegate(bounds, target)
    }
}
