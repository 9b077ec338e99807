/*
 * Routes values from an Observable or Single to onNext and turns every error into an
 * ApiErrorHandler passed to onCommonError. With an ErrorViewMapper, the error is resolved through
 * it and the optional ErrorDelegate; without one, it is logged and wrapped in CustomViewError.
 * Values go through kind-0 wrappers and errors through a kind-1 FunctionConsumer before reaching
 * RxJava's subscribe.
 */
package com.vk.auth.commonerror.utils

import errors2.ApiErrorHandler
import com.vk.auth.commonerror.delegate.ErrorDelegate
import com.vk.superapp.core.utils.VKCLogger
import app.commonerror.CustomViewError
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import app.errors.ui.ErrorViewMapper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

fun <T : Any> Observable<T>.subscribeWithCommonErrors(
    errorMapper: ErrorViewMapper?,
    onNext: (T) -> Unit,
    onCommonError: (ApiErrorHandler) -> Unit,
    commonErrorDelegate: ErrorDelegate? = null
): Disposable {
    // The cast lets the T callback fit FunctionConsumer's (Any) -> Unit; it only receives items
    // this Observable emits.
    @Suppress("UNCHECKED_CAST")
    val nextWrapper = FunctionConsumer(
        function = onNext as (Any) -> Unit,
        kind = 0
    )
    // RxJava delivers only Throwables to the error consumer, so the cast to Throwable cannot fail
    // here.
    val adapter = FunctionConsumer(
        { e: Any -> val error = e as Throwable
            if (errorMapper != null) {
                onCommonError(
                    errorMapper.resolveErrorState(
                        error,
                        commonErrorDelegate
                    )
                )
            } else {
                VKCLogger.logError(
                    "Error $error is not handled properly because CommonApiErrorHandler is not provided"
                )
                onCommonError(CustomViewError(error))
            }
        },
        1
    )
    return this.subscribe(
        nextWrapper,
        adapter
    )
}

/**
 * Unlike the Observable version, commonErrorDelegate has no default here and must be passed (null for none).
 */
fun <T : Any> Single<T>.subscribeCommonErrors(
    errorMapper: ErrorViewMapper?,
    onNext: (T) -> Unit,
    onCommonError: (ApiErrorHandler) -> Unit,
    commonErrorDelegate: ErrorDelegate?
): ConsumerSingleObserver<T> {
    // Kind 0 makes ConsumerWrapper invoke onNext as a function.
    val nextWrapper = ConsumerWrapper(
        kind = 0,
        target = onNext
    )
    val adapter = FunctionConsumer(
        { e: Any -> val error = e as Throwable
            if (errorMapper != null) {
                onCommonError(
                    errorMapper.resolveErrorState(
                        error,
                        commonErrorDelegate
                    )
                )
            } else {
                VKCLogger.logError(
                    "Error $error is not handled properly because CommonApiErrorHandler is not provided"
                )
                onCommonError(CustomViewError(error))
            }
        },
        1
    )
    val observer = ConsumerSingleObserver<T>(
        nextWrapper,
        adapter
    )
    // Single.subscribe(observer) returns nothing, so the observer itself is returned as the handle
    // for disposing.
    this.subscribe(observer)
    return observer
}
