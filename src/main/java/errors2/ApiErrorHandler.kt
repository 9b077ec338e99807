package errors2

import com.vk.api.sdk.exceptions.ApiErrorViewType

abstract class ApiErrorHandler(val error: Throwable) {

    abstract fun getErrorViewType(): ApiErrorViewType
    /**
     * Only CUSTOM runs the caller's block. Every other view type falls back to showDefaultError.
     */
    fun handleError(function: () -> Unit) {
        if (getErrorViewType() == ApiErrorViewType.CUSTOM) {
            function.invoke()
        } else {
            showDefaultError()
        }
    }

    protected abstract fun showDefaultError()

    /** Shows the error the way its view type asks (the default error view). */
    fun showError() = showDefaultError()
}
