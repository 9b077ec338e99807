/*
 * No-argument callback built by CommonErrorHandler; when run, it hands the captured error to the
 * presenter's handleValidationError.
 */
package com.vk.auth.base

import kotlin.jvm.internal.Lambda

internal class PresenterErrorAction(
    @JvmField internal val presenter: BaseAuthPresenter<CommonErrorAuthView>,
    @JvmField internal val error: Throwable
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        presenter.handleValidationError(error)
    }
}
