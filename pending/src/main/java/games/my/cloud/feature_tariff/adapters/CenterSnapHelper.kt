package games.my.cloud.feature_tariff.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.v_2
import androidx.recyclerview.widget.y_2

import kotlin.math.abs

/**
 * onPositionChanged fires only when the snapped position differs from the last one reported.
 */
class CenterSnapHelper(private val onPositionChanged: (Int) -> Unit) : y_2() {
    private var snapPosition = RecyclerView.NO_POSITION
    private var orientationHelper: v_2? = null

    override fun d(layoutManager: RecyclerView.LayoutManager): View? {
        // Rebuilt whenever the layout manager changes, so measurements match the current one.
        if (orientationHelper == null || orientationHelper?.a !== layoutManager) {
            orientationHelper = v_2(layoutManager)
        }

        val orientationHelper = orientationHelper!!
        val childCount = layoutManager.y()

        // An empty list returns null and leaves snapPosition and the callback untouched.
        if (childCount == 0) {
            return null
        }
        var closestChild = null as View?
        val center = orientationHelper.a.L() + orientationHelper.l() / 2
        var absClosest = Int.MAX_VALUE
        var position = 0

        for (i in 0 until childCount) {
            val child = layoutManager.x(i)
            val childCenter = orientationHelper.e(child) + orientationHelper.c(child) / 2
            val absDistance = abs(childCenter - center)
            // The last child is also taken when center exceeds its e value, even if an earlier
            // child was closer.
            if (absDistance < absClosest || (i == childCount - 1 && center > orientationHelper.e(child))) {
                absClosest = absDistance
                closestChild = child
                position = RecyclerView.LayoutManager.O(child)
                // Once the first child is chosen here, later children are not checked.
                if (i == 0 && orientationHelper.e(child) + orientationHelper.c(child) > center) {
                    break
                }
            }
        }

        if (snapPosition != position) {
            onPositionChanged(position)
            snapPosition = position
        }
        return closestChild
    }
}
