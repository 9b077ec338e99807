/*
 * Each call builds a new RectF from the coordinates rec has at that moment.
 */
package com.vk.superapp.browser.ui

import android.graphics.Rect
import android.graphics.RectF

internal class RectFProvider(private val rec: Rect) : () -> RectF {
    override fun invoke(): RectF {
        return RectF(rec)
    }
}
