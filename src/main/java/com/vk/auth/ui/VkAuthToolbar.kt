package com.vk.auth.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar
import games.my.cloud.R
import themes.ActivityContextResolver

/**
 * The sign-in screens' toolbar: a back button and the client's picture in place of a title.
 */
class VkAuthToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Toolbar(ActivityContextResolver.resolve(context), attrs) {

    private var hiddenNavigationIcon: Drawable? = null

    init {
        if (navigationIcon == null) {
            setNavigationIcon(R.drawable.vk_auth_ic_back_24)
        }
    }

    fun setTitleTextAppearance(@StyleRes resId: Int) = setTitleTextAppearance(context, resId)

    /**
     * Shows [picture] where the title would be; null shows none.
     */
    fun setPicture(picture: Drawable?) {
        logo = picture
    }

    /**
     * Hides the back button and gives it back as it was.
     */
    fun setNavigationIconVisible(visible: Boolean) {
        if (visible) {
            if (navigationIcon == null && hiddenNavigationIcon != null) {
                navigationIcon = hiddenNavigationIcon
            }
            hiddenNavigationIcon = null
        } else if (navigationIcon != null) {
            hiddenNavigationIcon = navigationIcon
            navigationIcon = null
        }
    }
}
