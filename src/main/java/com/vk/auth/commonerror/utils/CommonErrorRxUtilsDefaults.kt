package com.vk.auth.commonerror.utils

import app.commonerror.CustomViewError
import com.vk.auth.commonerror.delegate.CommonErrorCallbacks
import app.errors.ui.ErrorViewMapper
import errors2.ApiErrorHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

object CommonErrorRxUtils {

    /**
     * Items go to [onNext]; a failure goes to [onCommonError] as [errorMapper] resolves it, or as a
     * CustomViewError (the caller's own handling) when there is no mapper.
     */
    fun <T : Any> subscribeWithCommonErrorsDefault(
        observable: Observable<T>,
        errorMapper: ErrorViewMapper?,
        onNext: (T) -> Unit,
        onCommonError: (ApiErrorHandler) -> Unit
    ): Disposable = observable.subscribe(onNext) { error ->
        onCommonError(errorMapper?.resolveErrorState(error, null) ?: CustomViewError(error))
    }

    /**
     * As [subscribeWithCommonErrorsDefault]; an error shown in a dialog offers [callbacks]' ways on
     * (see [CommonErrorCallbacks.toErrorDelegate]).
     */
    fun <T : Any> subscribeWithErrors(
        observable: Observable<T>,
        errorMapper: ErrorViewMapper?,
        onNext: (T) -> Unit,
        onCommonError: (ApiErrorHandler) -> Unit,
        callbacks: CommonErrorCallbacks
    ): Disposable = observable.subscribe(onNext) { error ->
        val context = errorMapper?.errorDelegateProvider?.apiErrorViewHandler?.context
        onCommonError(errorMapper?.resolveErrorState(error, context?.let(callbacks::toErrorDelegate)) ?: CustomViewError(error))
    }
}
