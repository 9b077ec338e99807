package errorresolver

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.commonerror.delegate.ErrorDelegate
import com.vk.auth.commonerror.delegate.ErrorDelegateProvider
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import errorinfo.ApiExceptionInfo
import errorinfo.ErrorInfo
import games.my.cloud.R

/**
 * Shows one error ([errorInfo]) on a screen: resolveViewType shows it through the screen's own
 * [ErrorDelegate] where it takes it, else in the provider's context, and returns how it was shown.
 */
abstract class ErrorViewResolver(val errorInfo: ErrorInfo) {

    abstract fun resolveViewType(provider: ErrorDelegateProvider, errorDelegate: ErrorDelegate?): ApiErrorViewType

    /** The API's text for the user, else its description; null for an error with no text of its own. */
    protected val errorText: String?
        get() = (errorInfo as? ApiExceptionInfo)?.let { it.userVisibleMessage ?: it.code }

    protected fun showAlert(provider: ErrorDelegateProvider, title: String, message: String, buttonText: String) {
        VkBaseAlertDialog.Builder(provider.apiErrorViewHandler.context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(buttonText, null)
            .setOnDismissListener((provider as? DefaultCommonApiErrorViewDelegate)?.builder?.onDismissListener)
            .show()
    }
}

/** Over the whole screen with an action ([actionText]); an error that asks to be skipped is not shown. */
class ButtonErrorViewResolver(errorInfo: ErrorInfo, val cancel: String, val actionText: String) : ErrorViewResolver(errorInfo) {
    override fun resolveViewType(provider: ErrorDelegateProvider, errorDelegate: ErrorDelegate?): ApiErrorViewType {
        if (errorInfo.type == ApiErrorViewType.SKIP) return ApiErrorViewType.SKIP
        val text = errorText ?: provider.apiErrorViewHandler.context.getString(R.string.vk_error_view_message)
        if (errorDelegate?.showError(errorInfo, text, ApiErrorViewType.FULLSCREEN) == true) return ApiErrorViewType.FULLSCREEN
        showAlert(provider, cancel, text, actionText)
        return ApiErrorViewType.ALERT
    }
}

/** In an alert titled [actionTitle], or as [buttonResolver] shows it where the screen takes it over the screen. */
class DialogErrorViewResolver(errorInfo: ErrorInfo, val buttonResolver: ButtonErrorViewResolver, val actionTitle: String) : ErrorViewResolver(errorInfo) {
    override fun resolveViewType(provider: ErrorDelegateProvider, errorDelegate: ErrorDelegate?): ApiErrorViewType {
        val text = errorText ?: errorInfo.code
        if (errorDelegate?.showError(errorInfo, text, ApiErrorViewType.ALERT) == true) return ApiErrorViewType.ALERT
        showAlert(provider, buttonResolver.cancel, text, actionTitle)
        return ApiErrorViewType.ALERT
    }
}

/** Under the screen's input; where the screen has none, in an alert of [errorTitle] and [errorMessage]. */
class TitleErrorViewResolver(errorInfo: ErrorInfo, val errorTitle: String, val errorMessage: String) : ErrorViewResolver(errorInfo) {
    override fun resolveViewType(provider: ErrorDelegateProvider, errorDelegate: ErrorDelegate?): ApiErrorViewType {
        val text = errorText ?: errorMessage
        if (errorDelegate?.showError(errorInfo, text, ApiErrorViewType.INPUT) == true) return ApiErrorViewType.INPUT
        showAlert(provider, errorTitle, text, provider.apiErrorViewHandler.context.getString(android.R.string.ok))
        return ApiErrorViewType.ALERT
    }
}

/** The screen shows the error itself (ApiErrorHandler.handleError runs its block): nothing is shown here. */
class CustomErrorViewResolver(errorInfo: ErrorInfo) : ErrorViewResolver(errorInfo) {
    override fun resolveViewType(provider: ErrorDelegateProvider, errorDelegate: ErrorDelegate?) = ApiErrorViewType.CUSTOM
}
