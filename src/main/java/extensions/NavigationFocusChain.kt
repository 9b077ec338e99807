package extensions

import android.view.View

/**
 * Links the given views left to right for D-pad focus, each to its neighbours; views a layout
 * leaves out (null) are skipped.
 */
fun setUpNavigationFocusChain(vararg views: View?) {
    val chain = views.filterNotNull()
    chain.zipWithNext { left, right ->
        left.nextFocusRightId = right.id
        right.nextFocusLeftId = left.id
    }
}
