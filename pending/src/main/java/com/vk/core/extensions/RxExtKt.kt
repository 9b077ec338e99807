package com.vk.core.extensions

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vk.auth.ConsumerWrapper
import com.vk.auth.FunctionAdapter
import com.vk.auth.createvkemail.IndexedConsumer
import com.vk.auth.createvkemail.IndexedErrorConsumer
import com.vk.auth.ui.fastlogin.ConsumerAdapter
import com.vk.auth.ui.password.askpassword.CallbackRunnable
import disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.E_2
import io.reactivex.rxjava3.internal.operators.observable.J_2
import io.reactivex.rxjava3.internal.operators.observable.l_2
import io.reactivex.rxjava3.internal.operators.observable.m_2
import observers.ConsumerObserver
import sources.OrderResult

fun <T> Observable<T>.blockingGetOrNull(): T? {
    return try {
        c()
    } catch (e: Throwable) {
        null
    }
}

fun Disposable.disposeWhenDestroyed(lifecycleOwner: LifecycleOwner) {
    // An already destroyed lifecycle delivers no further events, so the disposable is disposed at
    // once instead of waiting.
    if (lifecycleOwner.lifecycle.b() == Lifecycle.State.DESTROYED) {
        dispose()
    } else {
        lifecycleOwner.lifecycle.a(DisposeOnDestroyObserver(this))
    }
}

fun CompositeDisposable?.addTo(disposable: Disposable) {
    // On a null receiver, nothing happens and the disposable is neither added nor disposed.
    this?.b(disposable)
}


fun OrderResult.subscribeWithConsumer(onNext: (Any?) -> Unit): ConsumerObserver<Any?> {
    val observer = ConsumerObserver<Any?>(ConsumerWrapper(4, onNext), BridgeProvider())
    // The observer is returned so the caller can dispose the subscription.
    b(observer)
    return observer
}


fun Observable<*>.subscribeWithResult(onNext: (Any?) -> Unit) =
    m(ConsumerAdapter(onNext, 2), DefaultErrorConsumer())

fun <T> Observable<T>.withBlockingProgress(hostActivity: Activity?): Observable<T> {
    // Without a usable activity there is nowhere to show a dialog, so the source is returned
    // unchanged.
    if (hostActivity == null) return this
    val activity = getActivity(hostActivity) ?: return this
    val progressDialog = activity.run {
        // The dialog's handler is bound to the main looper whatever thread subscribes.
        val handler = Handler(Looper.getMainLooper())
        DelayedProgressDialog(activity, handler, 2132083397, false, false)
    }

    // attach the progress dialog to the subscribe, complete, error and dispose events
    val emptyAction = Functions.c
    val emptyConsumer = Functions.d
    // Each stage wraps the previous one, so the dialog is tied to subscription first and then to
    // completion, error and disposal.
    val withSubscribe = m_2(this, IndexedConsumer(5, DelayedDialogAction(progressDialog, 0L)), emptyAction)
    val withComplete: Observable<T> =
        l_2(withSubscribe, emptyConsumer, emptyConsumer, DialogDismissRunnable(progressDialog), emptyAction)
    // The dialog is dismissed on error as well as on completion, so it does not stay on screen
    // after a failure.
    val withError = withComplete.e(IndexedErrorConsumer(DialogDismissOnError(progressDialog), 4))
    // The disposal hook also covers subscriptions cancelled before they finish.
    return m_2(withError, emptyConsumer, CallbackRunnable(1, progressDialog))
}

/**
 * intervalMillis gives the delay for each error.
 */
fun <T : Any> E_2<T>.retryWithDelay(intervalMillis: (Throwable) -> Long): J_2<T> =
    J_2(this, FunctionAdapter(RetryWithDelay(1, RetryCheck, intervalMillis), 1))
