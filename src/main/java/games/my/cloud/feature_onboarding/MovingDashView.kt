/*
 * Draws a yellow dashed rounded-rectangle border whose dashes appear to crawl along the edge.
 * onSizeChanged builds the outline path once per size, and onDraw redraws it with a shifted dash
 * phase, then invalidates itself to keep the animation running.
 */
package games.my.cloud.feature_onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import support.dpToPx

class MovingDashView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    /**
     * Half the stroke width. Insetting every coordinate by it keeps the whole stroke inside the
     * view bounds; at density 2 this is 3px and the stroke is 6px wide.
     */
    private val strokeInset = Resources.getSystem().displayMetrics.density * 1.5f

    private val paint =
        Paint().apply {
            color = ContextCompat.getColor(context, R.color.yellow)
            style = Paint.Style.STROKE
            strokeWidth = strokeInset * 2
            // This initial effect is replaced on every onDraw call by one built from dashIntervals
            // and the current phase.
            pathEffect = DashPathEffect(floatArrayOf(dpToPx(3), dpToPx(6)), 0f)
            isAntiAlias = true
        }

    private val cornerRadius = dpToPx(4)
    private val topRightRect = RectF()
    private val topLeftRect = RectF()
    private val bottomRightRect = RectF()
    private val bottomLeftRect = RectF()
    private var viewWidth = 0f
    private var viewHeight = 0f
    private val path = Path()
    private val dashLength = dpToPx(3)
    private val gapLength = dpToPx(6)
    /**
     * Current offset into the dash pattern, advanced by one pixel per frame.
     */
    private var phase = 0f
    private val dashIntervals = floatArrayOf(dashLength, gapLength)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        // Shift the dash phase every frame so the border appears to move.
        paint.pathEffect = DashPathEffect(dashIntervals, phase++)
        // The phase returns to 0 when it equals exactly one dash-plus-gap period.
        if (phase == gapLength + dashLength) phase = 0f

        canvas.drawPath(path, paint)

        // Requesting another frame from inside onDraw keeps the view redrawing continuously while
        // it is attached and visible.
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()

        // Each corner rect is a square of side 2 * cornerRadius, inset by strokeInset, so the
        // quarter arc drawn in it has radius cornerRadius.
        topRightRect.set(
            viewWidth - 2 * cornerRadius - strokeInset,
            0f + strokeInset,
            viewWidth - strokeInset,
            2 * cornerRadius + strokeInset
        )
        topLeftRect.set(
            0f + strokeInset,
            0f + strokeInset,
            2 * cornerRadius + strokeInset,
            2 * cornerRadius + strokeInset
        )
        bottomRightRect.set(
            viewWidth - 2 * cornerRadius - strokeInset,
            viewHeight - 2 * cornerRadius - strokeInset,
            viewWidth - strokeInset,
            viewHeight - strokeInset
        )
        bottomLeftRect.set(
            0f + strokeInset,
            viewHeight - 2 * cornerRadius - strokeInset,
            2 * cornerRadius + strokeInset,
            viewHeight - strokeInset
        )

        path.apply {
            reset()
            // Starts just right of the top-left corner. The path runs clockwise: each straight
            // edge is followed by a 90 degree arc into the next edge.
            moveTo(cornerRadius + strokeInset, 0f + strokeInset)

            lineTo(w - cornerRadius - strokeInset, 0f + strokeInset)
            // The arc starts at 270 degrees (the top of the rect) and sweeps 90 degrees to its
            // right side, joining the top edge to the right edge.
            arcTo(topRightRect, 270f, 90f, false)

            lineTo(w - strokeInset, h - cornerRadius - strokeInset)
            arcTo(bottomRightRect, 0f, 90f, false)

            lineTo(cornerRadius + strokeInset, h - strokeInset)
            arcTo(bottomLeftRect, 90f, 90f, false)

            lineTo(0f + strokeInset, cornerRadius + strokeInset)
            // The last arc ends at the moveTo point, so the outline meets itself without an
            // explicit close.
            arcTo(topLeftRect, 180f, 90f, false)
        }
    }
}
