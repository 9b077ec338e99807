package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * [RelativeLayout] whose suggested minimum size is its own minimum size, ignoring the background
 */
internal class WrapRelativeLayout(context: Context, set: AttributeSet?) : RelativeLayout(context, set, 0) {
    /**
     * The default would take the larger of this value and the background's minimum size. Returning
     * only minimumHeight keeps a large background from enlarging the layout.
     */
    public override fun getSuggestedMinimumHeight(): Int {
        return minimumHeight
    }

    public override fun getSuggestedMinimumWidth(): Int {
        return minimumWidth
    }
}
