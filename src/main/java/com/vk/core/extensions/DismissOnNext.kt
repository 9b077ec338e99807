/*
 * Item callback that dismisses the held progress dialog whenever any item arrives.
 */
package com.vk.core.extensions

private class DismissOnNext(private val dialogHolder: DelayedProgressDialog) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        dialogHolder.dismiss()
    }
}
