/*
 * Subscription hook for a progress dialog: it hands the new Disposable to the holder, then calls
 * the holder's dismissDelayed with the configured delay.
 */
package com.vk.superapp.core.extensions

import com.vk.superapp.core.ui.ProgressDialogHolder
import io.reactivex.rxjava3.disposables.Disposable

internal class DelayedDialogSubscribeAction(
    private val holder: ProgressDialogHolder,
    private val delayMillis: Long
) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        with(holder) {
            attachDisposable(disposable)
            dismissDelayed(delayMillis)
        }
    }
}
