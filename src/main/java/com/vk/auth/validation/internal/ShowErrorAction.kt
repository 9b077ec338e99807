package com.vk.auth.validation.internal

/**
 * Error action delegating the error to [PhoneValidationPresenter.showValidatePhoneError].
 */
internal class ShowErrorAction(
    /**
     * [PhoneValidationPresenter] instance.
     */
    private val presenter: PhoneValidationPresenter,
    /**
     * [Throwable] instance that was raised.
     */
    private val error: Throwable
) : () -> Unit {

    /**
     * Passes the bound error to the presenter.
     */
    override fun invoke() {
        // The error is fixed at construction, so every invocation reports the same throwable.
        presenter.showValidatePhoneError(error)
    }
}
