package com.vk.core.extensions

import android.view.View

/**
 * Runs [action] once, [delayMillis] after the next layout change of [view].
 */
internal class LayoutChangeActionListener(
    private val view: View,
    private val action: () -> Unit,
    private val delayMillis: Long,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        view.removeOnLayoutChangeListener(this)
        view.postDelayed(action, delayMillis)
    }
}
