/*
 * A LinearLayout subclass with a sides set of corner sides; reading or writing sides throws, while
 * draw and onSizeChanged run the LinearLayout behaviour first and then throw NullPointerException.
 */
package com.vk.superapp.ui

import android.graphics.Canvas
import android.widget.LinearLayout

// Stub: every member ends in an exception.
class RoundedTopLayout protected constructor() : LinearLayout(null) {

    var sides: Set<VkRoundedTopDelegate.CornerSide>
        get() = throw NullPointerException()
        set(value) {
            throw NullPointerException()
        }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        throw NullPointerException()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        throw NullPointerException()
    }
}
