package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import math.NumberConverter

class DefaultWidthSpreaderLayoutManager @JvmOverloads constructor(
    orientation: Int
) : LinearLayoutManager(orientation) {

    /**
     * All three params factories go through spreadItemSize, so every item gets the shared size
     * however its params are made.
     */
    override fun u(): RecyclerView.LayoutParams {
        return super.u().apply {
            spreadItemSize(this)
        }
    }

    override fun v(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(context, attrs).apply {
            spreadItemSize(this)
        }
    }

    override fun w(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return super.w(lp).apply {
            spreadItemSize(this)
        }
    }

    override fun g(): Boolean = false

    override fun f(): Boolean = false

    // Shares the available size between all items along the orientation axis
    fun spreadItemSize(params: RecyclerView.LayoutParams) {
        // Any other orientation value leaves the params unchanged.
        when (orientation) {
            // Example: with width 1000, M() + L() = 40 and I() = 4, each item gets 240.
            RecyclerView.HORIZONTAL -> params.width =
                NumberConverter.round((width - M() - L()).toDouble() / I())
            RecyclerView.VERTICAL -> params.height =
                NumberConverter.round((height - K() - N()).toDouble() / I())
        }
    }
}
