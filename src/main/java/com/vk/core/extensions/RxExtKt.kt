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
import io.reactivex.rxjava3.core.Observable as E_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryWhen as J_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach as l_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle as m_2
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerObserver
import io.reactivex.rxjava3.core.Single as OrderResult

fun <T : Any> Observable<T>.blockingGetOrNull(): T? {
    return try {
        blockingFirst()
    } catch (e: Throwable) {
        null
    }
}

fun Disposable.disposeWhenDestroyed(lifecycleOwner: LifecycleOwner) {
    // An already destroyed lifecycle delivers no further events, so the disposable is disposed at
    // once instead of waiting.
    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        dispose()
    } else {
        lifecycleOwner.lifecycle.addObserver(DisposeOnDestroyObserver(this))
    }
}

fun CompositeDisposable?.addTo(disposable: Disposable) {
    // On a null receiver, nothing happens and the disposable is neither added nor disposed.
    this?.add(disposable)
}


fun OrderResult<*>.subscribeWithConsumer(onNext: (Any?) -> Unit): ConsumerObserver<Any?> {
    @Suppress("UNCHECKED_CAST")
    val observer = ConsumerObserver<Any?>(ConsumerWrapper(4, onNext) as Consumer<Any?>, LogThrowableConsumer())
    // The observer is returned so the caller can dispose the subscription.
    subscribe(observer)
    return observer
}


fun Observable<*>.subscribeWithResult(onNext: (Any?) -> Unit) =
    subscribe(Consumer(onNext), LogThrowableConsumer())

fun <T : Any> Observable<T>.withBlockingProgress(hostActivity: Activity?): Observable<T> {
    // Without a usable activity there is nowhere to show a dialog, so the source is returned
    // unchanged.
    if (hostActivity == null) return this
    val activity = hostActivity.getActivity() ?: return this
    val progressDialog = activity.run {
        // The dialog's handler is bound to the main looper whatever thread subscribes.
        val handler = Handler(Looper.getMainLooper())
        DelayedProgressDialog(activity, handler, R.string.vk_loading_message, false, false)
    }

    // attach the progress dialog to the subscribe, complete, error and dispose events
    val emptyAction = Functions.EMPTY_ACTION
    val emptyConsumer = Functions.emptyConsumer<Any>()
    // Each stage wraps the previous one, so the dialog is tied to subscription first and then to
    // completion, error and disposal.
    val withSubscribe = m_2(this, Consumer(ShowDelayedOnSubscribe(progressDialog, 0L)), emptyAction)
    val withComplete: Observable<T> =
        l_2(withSubscribe, emptyConsumer, emptyConsumer, DialogDismissRunnable(progressDialog), emptyAction)
    // The dialog is dismissed on error as well as on completion, so it does not stay on screen
    // after a failure.
    val withError = withComplete.doOnError(Consumer(DialogDismissOnError(progressDialog)))
    // The disposal hook also covers subscriptions cancelled before they finish.
    return m_2(withError, emptyConsumer, DialogDismissRunnable(progressDialog))
}

/**
 * intervalMillis gives the delay for each attempt, by its number.
 */
fun <T : Any> E_2<T>.retryWithDelay(intervalMillis: (Int) -> Long): J_2<T> =
    J_2(this, Function(RetryWithDelay(1, RetryCheck, intervalMillis)))
