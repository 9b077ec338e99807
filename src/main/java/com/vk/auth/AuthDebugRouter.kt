package com.vk.auth

import android.content.Context

/**
 * A router that opens the sign-in debug screen in [openDebugScreen]; [auth.debug.ThrottledAuthDebugRouter] forwards
 * every fifth call to one.
 */
interface AuthDebugRouter {
    fun openDebugScreen(context: Context)
}
