package com.vk.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.theme.setThemeTextColor
import com.vk.core.util.Screen
import com.vk.lists.RecyclerPaginatedView

open class SearchRecyclerPaginatedView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerPaginatedView(context, attrs, 0) {
    /**
     * The empty state is a 14sp themed text with 16dp side padding, placed by the shared layout
     * params.
     */
    override fun createEmptyView(context: Context, attrs: AttributeSet?): View =
        AppCompatTextView(context).also {
            it.setThemeTextColor(2130970614)
            it.textSize = 14.0F
            it.setText(2132084161)
            it.setPadding(Screen.dp(16f), 0, Screen.dp(16f), 0)
            it.layoutParams = createLayoutParams()
        }

    override fun createEmptyViewLayoutParams(): FrameLayout.LayoutParams = createLayoutParams()

    /**
     * -2 is WRAP_CONTENT for both sizes and 17 is Gravity.CENTER. The bottom margin lifts the
     * centred text off the centre.
     */
    fun createLayoutParams(): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        -2,
        -2,
        17
    ).apply { bottomMargin = context.resources.getDimensionPixelOffset(2131166328) }
}
