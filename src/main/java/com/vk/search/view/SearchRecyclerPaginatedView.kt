/*
 * Replaces the paginated list's empty view with a centered 14sp nothing-found text in the subhead
 * theme color, padded 16dp on each side and raised by a bottom margin taken from a dimension
 * resource.
 */
package com.vk.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.theme.setThemeTextColor
import com.vk.core.util.Screen
import com.vk.lists.RecyclerPaginatedView
import games.my.cloud.R

open class SearchRecyclerPaginatedView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerPaginatedView(context, attrs, 0) {
    override fun createEmptyView(context: Context, attrs: AttributeSet?): View =
        AppCompatTextView(context).also {
            it.setThemeTextColor(R.attr.vk_text_subhead)
            it.textSize = 14.0F
            it.setText(R.string.vk_search_nothing_found)
            it.setPadding(Screen.dp(16f), 0, Screen.dp(16f), 0)
            it.layoutParams = createLayoutParams()
        }

    /**
     * The empty view and this override each build fresh params through createLayoutParams, so they
     * stay identical.
     */
    override fun createEmptyViewLayoutParams(): FrameLayout.LayoutParams = createLayoutParams()

    /**
     * -2 is WRAP_CONTENT for width and height, and 17 is Gravity.CENTER.
     */
    fun createLayoutParams(): FrameLayout.LayoutParams = FrameLayout.LayoutParams(
        -2,
        -2,
        17
    ).apply { bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.vk_search_empty_bottom_margin) }
}
