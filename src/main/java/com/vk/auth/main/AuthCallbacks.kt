package com.vk.auth.main

import android.content.Context
import android.graphics.drawable.Drawable

/** The client's look of the sign-in screens: the picture their toolbars show. */
interface AuthCallbacks {

    fun getToolbarPicture(context: Context): Drawable?
}
