/*
 * RxJava helpers for subscription lifetimes and stream wrapping. Disposables are tied to a
 * lifecycle owner or an optional composite, subscribe helpers send errors to LogThrowableConsumer,
 * and withBlockingProgress wraps an observable so one DelayedProgressDialog is shown on subscribe
 * and dismissed on completion, error or dispose.
 */
@file:JvmName("RxExtKt")

package com.vk.core.extensions

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.vk.auth.commonerror.utils.ConsumerWrapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryWhen
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.core.Single

fun <T : Any> Observable<T>.blockingGetOrNull(): T? {
    // Any failure, including a stream that completes with no item, yields null instead of
    // throwing.
    return try {
        blockingFirst()
    } catch (e: Throwable) {
        null
    }
}

fun Disposable.disposeWhenDestroyed(lifecycleOwner: LifecycleOwner) {
    // An already destroyed owner disposes at once rather than waiting for an event that has
    // passed.
    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        dispose()
    } else {
        lifecycleOwner.lifecycle.addObserver(DisposeOnDestroyObserver(this))
    }
}

fun CompositeDisposable?.addTo(disposable: Disposable) {
    // With a null composite, the disposable is neither tracked nor disposed.
    this?.add(disposable)
}


fun Single<*>.subscribeWithConsumer(onNext: (Any?) -> Unit): ConsumerSingleObserver<Any?> {
    @Suppress("UNCHECKED_CAST")
    val observer = ConsumerSingleObserver<Any?>(ConsumerWrapper(4, onNext) as Consumer<Any?>, LogThrowableConsumer())
    // The returned observer is the disposable for this subscription; errors go to
    // LogThrowableConsumer.
    subscribe(observer)
    return observer
}


fun Observable<*>.subscribeWithResult(onNext: (Any?) -> Unit) =
    subscribe(Consumer(onNext), LogThrowableConsumer())

fun <T : Any> Observable<T>.withBlockingProgress(hostActivity: Activity?): Observable<T> {
    // A null activity, or one getActivity() cannot resolve, leaves the stream unchanged with no
    // dialog.
    if (hostActivity == null) return this
    val activity = hostActivity.getActivity() ?: return this
    val progressDialog = activity.run {
        val handler = Handler(Looper.getMainLooper())
        DelayedProgressDialog(activity, handler, R.string.vk_loading_message, false, false)
    }

    // attach the progress dialog to the subscribe, complete, error and dispose events
    val emptyAction = Functions.EMPTY_ACTION
    val emptyConsumer = Functions.emptyConsumer<Any>()
    // Innermost layer shows the dialog when a subscriber arrives, passing a delay of 0L.
    val withSubscribe = ObservableDoOnLifecycle(this, Consumer(ShowDelayedOnSubscribe(progressDialog, 0L)), emptyAction)
    val withComplete: Observable<T> =
        ObservableDoOnEach(withSubscribe, emptyConsumer, emptyConsumer, DialogDismissRunnable(progressDialog), emptyAction)
    val withError = withComplete.doOnError(Consumer(DialogDismissOnError(progressDialog)))
    return ObservableDoOnLifecycle(withError, emptyConsumer, DialogDismissRunnable(progressDialog))
}

/**
 * intervalMillis gives the delay for each attempt, by its number.
 */
fun <T : Any> Observable<T>.retryWithDelay(intervalMillis: (Int) -> Long): ObservableRetryWhen<T> =
    ObservableRetryWhen(this, Function(RetryWithDelay(1, RetryCheck, intervalMillis)))
