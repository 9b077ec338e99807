/*
 * Draws a saved account's 64dp avatar from the image bridge, inset by 3dp, with a 24dp icon pinned
 * to its bottom end. The selection flag and colour are kept in fields, so either setter can redraw
 * the 2dp oval ring on the view's background.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import bridges.SuperappBridges
import com.vk.core.ui.image.VKImageController
import com.vk.core.util.Screen

/**
 * A saved account's avatar in the account lists (FastLoginUsersAdapter):
 * the photo, ringed in the selection colour while selected, and a small service icon at its corner,
 * itself ringed unless that is turned off.
 */
class AuthExchangeUserControlView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @Suppress("UNCHECKED_CAST")
    val imageController = SuperappBridges.imageBridge.createImageViewController(context) as VKImageController<View>

    val selectedIcon = ImageView(context)

    /**
     * Starts at 0, a fully transparent colour, until setBorderSelectionColor is called.
     */
    private var borderSelectionColor = 0
    private var selectionVisible = false

    init {
        val padding = Screen.dp(3)
        // The 3dp margins leave room around the image for the ring drawn on this view's
        // background.
        addView(imageController.getView(), LayoutParams(Screen.dp(64), Screen.dp(64)).apply { setMargins(padding, padding, padding, padding) })
        addView(selectedIcon, LayoutParams(Screen.dp(24), Screen.dp(24), Gravity.END or Gravity.BOTTOM))
    }

    fun setBorderSelectionColor(color: Int) {
        borderSelectionColor = color
        // Redrawing with the stored flag lets a ring that is already shown take the new colour at
        // once; the icon's ring keeps its old colour.
        setSelectionVisible(selectionVisible)
    }

    fun setSelectionVisible(visible: Boolean) {
        selectionVisible = visible
        background = if (visible) ring(borderSelectionColor) else null
    }

    fun setSelectedIconBorderEnabled(enabled: Boolean) {
        selectedIcon.background = if (enabled) ring(borderSelectionColor) else null
    }

    private fun ring(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setStroke(Screen.dp(2), color)
    }
}
