/*
 * Makes a main-looper Handler; ThreadUtils passes it to lazy, so only one is created, on first
 * use.
 */
package com.vk.superapp.core.utils

import android.os.Handler
import android.os.Looper

internal class MainHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
