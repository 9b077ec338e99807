package com.vk.superapp.core.ui

/** The delayed dismiss a DelayedDismissible posts: it dismisses the shown dialog, which may show again later. */
class DismissTask(private val kind: Int, private val target: DelayedDismissible) : Runnable {

    override fun run() {
        target.dismissed = false
        target.delegate.dismiss()
    }
}
