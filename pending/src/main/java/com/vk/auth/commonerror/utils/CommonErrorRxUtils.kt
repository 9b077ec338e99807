package com.vk.auth.commonerror.utils

import errors2.ApiErrorHandler
import com.vk.auth.base.ConsumerAdapter
import com.vk.auth.base.ConsumerAdapterAlt
import com.vk.auth.commonerror.delegate.ErrorDelegate
import com.vk.superapp.core.utils.VKCLogger
import app.commonerror.CustomViewError
import ed.p_2
import app.errors.ui.ErrorViewMapper
import io.reactivex.rxjava3.core.Observable
import kd.h_2
import kd.l_2

/**
 * Every error reaches onCommonError, mapped when errorMapper exists, otherwise wrapped.
 */
fun Observable<Any>.subscribeWithCommonErrors(
    errorMapper: ErrorViewMapper?,
    onNext: (Any) -> Unit,
    onCommonError: (ApiErrorHandler) -> Unit,
    commonErrorDelegate: ErrorDelegate? = null
): l_2 {
    val nextWrapper = FunctionConsumer(
        function = onNext,
        kind = 0
    )
    // With no errorMapper the error is logged and wrapped in CustomViewError, so onCommonError
    // still runs for every failure.
    val adapter = ConsumerAdapterAlt(
        { error: Throwable ->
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
    return this.m(
        nextWrapper,
        adapter
    )
}

/**
 * Unlike the Observable version, commonErrorDelegate has no default here and must be passed.
 */
fun p_2<Any>.subscribeCommonErrors(
    errorMapper: ErrorViewMapper?,
    onNext: (Any) -> Unit,
    onCommonError: (ApiErrorHandler) -> Unit,
    commonErrorDelegate: ErrorDelegate
): h_2<Any> {
    val nextWrapper = ConsumerWrapper(
        kind = 0,
        target = onNext
    )
    val adapter = ConsumerAdapter(
        { error: Throwable ->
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
    val observer = h_2<Any>(
        nextWrapper,
        adapter
    )
    // The same observer given to b is returned, so the caller holds what was subscribed.
    this.b(observer)
    return observer
}
