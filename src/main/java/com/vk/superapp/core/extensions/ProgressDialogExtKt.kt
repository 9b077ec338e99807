/*
 * Ties a progress dialog to the lifetime of a Single or Observable. A ProgressDialogHolder is
 * built from a factory bound to the context. On subscribe it gets the Disposable and a 300 ms
 * dismissDelayed call; success or completion, error, or disposal then dismiss it. The Observable
 * variant dismisses only on completion, not on each item.
 */
package com.vk.superapp.core.extensions

import android.app.Activity
import android.content.Context
import com.vk.superapp.core.ui.Dismissible
import com.vk.superapp.core.ui.ProgressDialogHolder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable

internal fun <T : Any> Single<T>.withProgress(
    context: Context?,
    dialogProvider: (Context) -> Dismissible = ContextDialogFactory
): Single<T> {
    // A null context disables the dialog and returns the Single unchanged.
    context ?: return this
    val dialogHolder = ProgressDialogHolder(ContextDialogProvider(dialogProvider, context))
    val delayMillis = 300L
    return doOnSubscribe(
        DelayedDialogSubscribeAction(dialogHolder, delayMillis)::invoke
    ).doOnSuccess(
        DismissDialogAction(dialogHolder)::invoke
    ).doOnError(
        DismissDialogOnErrorHandler(dialogHolder)::invoke
    ).doOnDispose(
        dialogHolder::dismiss
    )
}

internal fun <T : Any> Observable<T>.withProgress(
    context: Context?,
    dialogProvider: (Activity) -> Dismissible = ActivityDialogFactory
): Observable<T> {
    if (context == null) return this
    // A Context with no Activity in its wrapper chain, such as an application context, also
    // returns the Observable unwrapped.
    val activity = context.findActivity() ?: return this
    val dialogHolder = ProgressDialogHolder(ActivityDialogProvider(dialogProvider, activity))
    return doOnSubscribe(
        DialogSubscribeAction(dialogHolder, 300L)::invoke
    ).doOnComplete(
        dialogHolder::dismiss
    ).doOnError(
        DismissDialogOnErrorAction(dialogHolder)::invoke
    ).doOnDispose(
        DismissDialogRunnable(dialogHolder)
    )
}
