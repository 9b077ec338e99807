package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

/** The client's look of the sign-in screens: the picture their toolbars and images show. */
interface AuthCallbacks {

    fun getToolbarPicture(context: Context): Drawable?

    /** Shows the client's picture in a screen's own image (BaseAuthImageFragment's). */
    fun bindImage(imageView: ImageView) {
        imageView.setImageDrawable(getToolbarPicture(imageView.context))
    }
}
