/*
 * Chooses the snap target of a horizontal RecyclerView as the child whose center is nearest the
 * list's padded center. It reports that child's adapter position to the callback only when the
 * position changes.
 */
package games.my.cloud.feature_tariff.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper

import kotlin.math.abs

class CenterSnapHelper(private val onPositionChanged: (Int) -> Unit) : LinearSnapHelper() {
    /**
     * Last reported position; it starts at NO_POSITION so the first target found is always
     * reported.
     */
    private var snapPosition = RecyclerView.NO_POSITION
    private var orientationHelper: OrientationHelper? = null

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        // Cached; rebuilt when a different layout manager arrives.
        if (orientationHelper == null || orientationHelper?.layoutManager !== layoutManager) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }

        val orientationHelper = orientationHelper!!
        val childCount = layoutManager.childCount

        if (childCount == 0) {
            return null
        }
        var closestChild = null as View?
        val center = orientationHelper.layoutManager.paddingLeft + orientationHelper.totalSpace / 2
        var absClosest = Int.MAX_VALUE
        var position = 0

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)!!
            val childCenter = orientationHelper.getDecoratedStart(child) + orientationHelper.getDecoratedMeasurement(child) / 2
            val absDistance = abs(childCenter - center)
            // The last child also wins whenever the center is past its start, even if an earlier
            // child is closer.
            if (absDistance < absClosest || (i == childCount - 1 && center > orientationHelper.getDecoratedStart(child))) {
                absClosest = absDistance
                closestChild = child
                position = layoutManager.getPosition(child)
                // If the first child's end already reaches past the center, scanning stops and
                // that child is the target.
                if (i == 0 && orientationHelper.getDecoratedStart(child) + orientationHelper.getDecoratedMeasurement(child) > center) {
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
