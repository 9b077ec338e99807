/*
 * Error callback that makes the given API error handler show its error.
 */
package com.vk.auth.enteremail.binding

import errors2.ApiErrorHandler

internal object ShowDefaultError : Function1<ApiErrorHandler, Unit> {
    override fun invoke(handler: ApiErrorHandler) {
        handler.showError()
    }
}
