/*
 * Gives auth observers shared pieces and a set of callable error actions. The shared pieces are
 * the application context, a validation handler, and a view and router looked up through
 * providers. Each nested action holds the observer and, when invoked, fetches the current view
 * through the private view() extension. A view that is gone at that moment is skipped or logged
 * rather than used. Messages come from the server answer or from fixed string resources, and
 * appear as dialogs or short messages.
 */
package com.vk.auth.base

import android.content.Context
import errors.ApiErrors
import com.vk.auth.handlers.NeedValidationHandler
import com.vk.auth.main.AuthActionsDelegate
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.AuthRouter
import com.vk.auth.main.SignUpStrategy
import com.vk.auth.oauth.VkOauthActivityDelegate
import com.vk.auth.verification.base.BaseCheckBottomSheetFragment
import com.vk.superapp.core.api.models.ApiAnswer
import com.vk.superapp.core.utils.VKCLogger
import errors2.ApiErrorHandler
import tracking.EventTracker
import games.my.cloud.R

public open class BaseAuthObserver internal constructor(
    context: Context,
    private val viewProvider: () -> AuthView?,
    protected val signUpStrategyProvider: () -> SignUpStrategy,
    protected val authActionsDelegate: AuthActionsDelegate,
    private val authStateProvider: () -> AuthRouter,
    protected val authMetaInfo: AuthMetaInfo,
    protected val eventTracker: EventTracker,
    protected val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable,
) : BaseAuthHandler() {

    /**
     * The application context is kept instead of the passed one, and the actions load their string
     * resources from it.
     */
    protected val appContext: Context = context.applicationContext

    /**
     * Validation errors are shown on whatever view the provider returns at that moment, and are
     * dropped when it returns null.
     */
    protected val needValidationHandler = NeedValidationHandler(
        context,
        authMetaInfo,
        { view()?.showAuthError(it) },
        null,
    )

    /**
     * Read through the provider on every access, so each use sees the router current at that time.
     */
    protected val authState: AuthRouter
        get() = authStateProvider()

    /**
     * By default this shows an error dialog on the current view. It is open, so subclasses can
     * change how OtpErrorAction's two code-format errors appear.
     */
    open fun showError(errorMsg: String) {
        viewProvider()?.showErrorDialog(errorMsg)
    }

    public class ExchangeSilentTokenErrorAction internal constructor(
        private val presenter: BaseAuthObserver,
        private val answerError: ApiErrorHandler,
        private val errorMessage: String?,
    ) : () -> Unit {

        override fun invoke() = showExchangeError()

        private fun showExchangeError() {
            val view = presenter.view()
            val exception = answerError.error

            // The buttons finish the host activity only for a retryable API failure, and only when
            // the view is one of the four listed host types; otherwise no action is attached.
            val dismissAction: (() -> Unit)? = if (exception is ApiErrors.ApiFailure && exception.isRetryable) {
                when (view) {
                    is BaseAuthFragment<*> -> {
                        { view.activity?.finish() }
                    }
                    is ActivityAuthView -> {
                        { view.activity.finish() }
                    }
                    is VkOauthActivityDelegate -> {
                        { view.activity.finish() }
                    }
                    is BaseCheckBottomSheetFragment<*> -> {
                        { view.activity?.finish() }
                    }
                    else -> {
                        null
                    }
                }
            } else {
                null
            }

            if (view != null) {
                if (errorMessage != null) {
                    // The same dismiss action serves the positive and the negative button.
                    view.showErrorDialog(errorMessage, dismissAction, dismissAction)
                } else {
                    val msg = presenter.appContext.getString(R.string.vk_internal_error)
                    view.showMessage(msg)
                    // With no error message, a short internal-error text is shown and the activity
                    // is finished at once, if a dismiss action exists.
                    dismissAction?.invoke()
                }
            } else {
                // With no view to show on, the error is only logged.
                VKCLogger.logError("View is null! onExchangeSilentTokenError($errorMessage)")
            }
        }
    }

    public class OtpErrorAction internal constructor(
        private val answer: ApiAnswer,
        private val presenter: BaseAuthObserver,
        private val errorMessage: String,
    ) : () -> Unit {

        override fun invoke() {
            // The two code-format errors go through the overridable showError; any other code
            // opens a dialog on the view, if one is present.
            when (answer.errorCode) {
                "wrong_otp", "otp_format_is_incorrect" -> presenter.showError(errorMessage)
                else -> presenter.view()?.showErrorDialog(errorMessage)
            }
        }
    }

    /**
     * Shows the network-error text as a dialog, and does nothing when no view is present.
     */
    public class ShowGenericErrorAction internal constructor(private val presenter: BaseAuthObserver) : () -> Unit {

        override fun invoke() {
            val view = presenter.view()
            if (view != null) {
                val msg = presenter.appContext.getString(R.string.vk_network_error)
                view.showErrorDialog(msg)
            }
        }
    }

    /**
     * Shows the unknown-OAuth-error text as a short message rather than a dialog.
     */
    public class ShowErrorMessageAction internal constructor(private val presenter: BaseAuthObserver) : () -> Unit {

        override fun invoke() {
            val view = presenter.view()
            if (view != null) {
                val msg = presenter.appContext.getString(R.string.vk_auth_oauth_unknown_error)
                view.showMessage(msg)
            }
        }
    }

    public object NoOpAction : () -> Unit {
        override fun invoke() {
            // do nothing
        }
    }

    public class ShowServerErrorAction internal constructor(
        private val answer: ApiAnswer,
        private val presenter: BaseAuthObserver,
    ) : () -> Unit {

        override fun invoke() {
            val errorMessage = answer.errorMessage
            // An empty server message falls back to the generic server-error text; a non-empty one
            // is shown as given.
            if (errorMessage.isEmpty()) {
                val view = presenter.view()
                if (view != null) {
                    val msg = presenter.appContext.getString(R.string.vk_auth_server_error)
                    view.showErrorDialog(msg)
                }
            } else {
                presenter.view()?.showErrorDialog(errorMessage)
            }
        }
    }

    private companion object {
        /**
         * Each call asks the provider again, so the view is never cached.
         */
        fun BaseAuthObserver.view() = viewProvider()
    }
}
