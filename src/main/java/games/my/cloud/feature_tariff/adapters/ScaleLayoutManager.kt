/*
 * Lays out children in a horizontal row and scales each child by how far its midpoint is from the
 * list's centre. applyScale runs after every horizontal scroll and after each completed layout. It
 * sets scale and alpha together. centerIndex keeps the index of the last attached child that got
 * more than the minimum scale.
 */
package games.my.cloud.feature_tariff.adapters

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import support.dpToPx

import kotlin.math.abs

class ScaleLayoutManager(
    context: Context,
    private val disableScaling: Boolean
) :
    LinearLayoutManager(context, HORIZONTAL, false) {

    private val minScale = 0.4f
    /**
     * Only children whose midpoint is within this distance of the centre are scaled above
     * minScale.
     */
    private val scaleDistance = dpToPx(30)
    var centerIndex = 0

    /**
     * Example: width 1000 gives a midpoint of 500. With scaleDistance 90 px, a child midpoint of
     * 455 is 45 px away, so the scale is 0.4 + 0.5 × 0.6 = 0.7. With alwaysSmallScale, every child
     * gets 0.4.
     */
    fun applyScale(alwaysSmallScale: Boolean) {
        val midpoint = width / 2f
        val maxScale = 1.0F
        val count = this.childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            val childMidpoint =
                (child!!.right + child.left) / 2f
            val distanceFromCenter = abs(midpoint - childMidpoint)
            val scale = when {
                scaleDistance > distanceFromCenter && !alwaysSmallScale -> {
                    val normalDistance = (1 - distanceFromCenter / scaleDistance)
                    minScale + normalDistance * (maxScale - minScale)
                }
                else -> minScale
            }
            // The index counts attached views, not adapter positions, and stays unchanged when no
            // child is near the centre.
            if (scale != minScale) {
                centerIndex = i
            }
            child.scaleX = scale
            child.scaleY = scale
            child.alpha = scale
            child.alpha = scale
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        val orientation = orientation
        val scrolled: Int = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) {
            applyScale(false)
        }
        return scrolled
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // With disableScaling, every child stays at minScale after layout until a scroll scales it
        // again.
        applyScale(disableScaling)
    }
}
