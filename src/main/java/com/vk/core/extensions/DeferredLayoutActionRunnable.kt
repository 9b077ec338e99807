package com.vk.core.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * The RecyclerView branch (kind 0) of the merged DeferredActionRunnable, which stays in pending
 * (its other branch reads Sentry's private frame-metrics fields).
 */
internal class DeferredLayoutActionRunnable(private val target: RecyclerView, private val action: () -> Unit) : Runnable {
    override fun run() {
        // While the RecyclerView computes a layout, the action is re-posted as a new runnable until
        // a later run finds it done.
        if (!target.isComputingLayout) {
            action.invoke()
        } else {
            target.post(DeferredLayoutActionRunnable(target, action))
        }
    }
}
