/*
 * Function that holds an error and passes it to the presenter's handleValidationError when
 * invoked.
 */
package com.vk.auth.fullscreenpassword

internal class PresenterErrorCallback(
    private val presenter: FullscreenPasswordPresenter,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        presenter.handleValidationError(error)
    }
}
