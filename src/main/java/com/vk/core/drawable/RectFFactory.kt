/*
 * Creates a fresh RectF with all coordinates zero on each invocation.
 */
package com.vk.core.drawable

import android.graphics.RectF

/**
 * Factory for [RectF]
 */
internal object RectFFactory : () -> RectF {

    override fun invoke(): RectF = RectF()
}
