/*
 * Adapts two plain callbacks into a disposable CompletableObserver. The upstream Disposable is
 * kept in an atomic reference that can be set only once. Completion or error runs its callback
 * first and then disposes that reference, so isDisposed turns true after either terminal event.
 */
package com.vk.superapp.core.extensions

import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.util.EndConsumerHelper
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

internal class CompletableCallbackObserver(
    private val onCompleteFn: () -> Unit,
    private val onErrorFn: (Throwable) -> Unit
) : CompletableObserver, Disposable {

    private val upstream = AtomicReference<Disposable>()

    override fun dispose() {
        DisposableHelper.dispose(upstream)
    }

    override fun isDisposed(): Boolean = upstream.get() == DisposableHelper.DISPOSED

    override fun onComplete() {
        onCompleteFn()
        dispose()
    }

    override fun onError(e: Throwable) {
        onErrorFn(e)
        dispose()
    }

    override fun onSubscribe(d: Disposable) {
        // If upstream is already set, setOnce disposes the new Disposable and reports a protocol
        // violation through RxJava's plugin error handler.
        EndConsumerHelper.setOnce(upstream, d, javaClass)
    }
}
