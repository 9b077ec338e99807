/*
 * On subscription, hands the Disposable to setDisposeOnCancel first, then calls showDelayed with
 * the stored delay.
 */
package com.vk.core.extensions

import io.reactivex.rxjava3.disposables.Disposable

private class ShowDelayedOnSubscribeAlt(private val dialogHolder: DelayedProgressDialog, private val delay: Long) :
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        dialogHolder.setDisposeOnCancel(disposable)
        dialogHolder.showDelayed(delay)
    }
}
