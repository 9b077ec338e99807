/*
 * Subscription hook with the same steps as DelayedDialogSubscribeAction: attach the Disposable to
 * the holder, then call dismissDelayed with delayMillis.
 */
package com.vk.superapp.core.extensions

import com.vk.superapp.core.ui.ProgressDialogHolder
import io.reactivex.rxjava3.disposables.Disposable

internal class DialogSubscribeAction(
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
