/*
 * Reacts to each scroll change in the view tree by posting the host's update runnable to its view.
 */
package com.vk.core.view

import android.view.ViewTreeObserver

class ScrollListener(private val owner: AppBarShadowView.Host) :
    ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        owner.hostView.post(owner.updateRunnable)
    }
}
