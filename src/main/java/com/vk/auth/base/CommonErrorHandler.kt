/*
 * Asks an ApiErrorHandler to handle its error, supplying a PresenterErrorAction that routes that
 * same error to the presenter's validation handling.
 */
package com.vk.auth.base

import errors2.ApiErrorHandler
import kotlin.jvm.internal.Lambda

internal class CommonErrorHandler(
    @JvmField internal val presenter: BaseAuthPresenter<CommonErrorAuthView>
) : Lambda<Unit>(1), Function1<ApiErrorHandler, Unit> {

    override fun invoke(commonError: ApiErrorHandler) {
        commonError.handleError(PresenterErrorAction(presenter, commonError.error))
    }
}
