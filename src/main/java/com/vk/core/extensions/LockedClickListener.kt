package com.vk.core.extensions

import android.view.View

/**
 * Runs [action] for a click unless the shared lazyTimeoutLock still holds an earlier click, so a
 * double tap acts once.
 */
internal class LockedClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        if (lazyTimeoutLock.value.tryLock()) action(v)
    }
}
