package com.vk.superapp.core.ui

/** The delayed dismiss a DelayedDismissible posts: it hides the wrapped dialog. */
class DismissTask(private val kind: Int, private val target: DelayedDismissible) : Runnable {

    override fun run() = target.delegate.hideImmediately()
}
