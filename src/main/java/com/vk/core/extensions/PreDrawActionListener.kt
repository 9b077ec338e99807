package com.vk.core.extensions

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [action] once, before the next draw of [view].
 */
internal class PreDrawActionListener(private val action: () -> Unit, private val view: View) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        action()
        return true
    }
}
