/*
 * Runs an authentication flow for a JalsaVelInfo and sends its outcome to a JalsaVelDelegate.
 * authenticate builds the observable and passes it to handleAuth. handleAuth lets the delegate
 * replace it, subscribes with common error handling and adds the subscription to the caller's
 * CompositeDisposable. A success goes to every registered auth callback and then to the delegate,
 * while each error is dispatched by type. pendingPayload and odnoklassnikiCallback are mutable
 * fields read when a result arrives.
 */
package com.vk.auth.ui.fastlogin

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import account.AuthAccount
import autherrors.AuthErrors
import authstate.AuthState
import com.vk.auth.AuthObservables
import games.my.cloud.R
import com.vk.auth.SwitchRunnable
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.handlers.AuthErrorHandler
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.ExtendTokenStarter
import com.vk.auth.ui.odnoklassniki.OdnoklassnikiAuthHandler
import com.vk.auth.ui.password.askpassword.AskPasswordData
import com.vk.auth.ui.password.askpassword.AskPasswordState
import com.vk.auth.utils.VkErrorMapper
import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.api.analytics.RegistrationStatParamsFactory
import errors2.ApiErrorHandler
import errorui.ErrorUiHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

class VkJalsaVelHandler(
    val activity: FragmentActivity,
    val delegate: JalsaVelDelegate,
) {

    /**
     * By default, interception returns null so the original observable is used, and the result,
     * cancel and token hooks do nothing. onRetry, onStarted, onFinished, showErrorDialog and
     * showErrorMessage throw NullPointerException unless a subclass overrides them.
     */
    open class JalsaVelDelegate {
        open fun interceptObservable(
            context: Context,
            observable: Observable<AuthAccount>
        ): Observable<AuthAccount>? = null

        open fun onRetry() {
            throw NullPointerException()
        }

        open fun onStarted() {
            throw NullPointerException()
        }

        open fun onFinished() {
            throw NullPointerException()
        }

        open fun onAuthResult(authResult: AuthAccount) {}

        open fun onCancelled() {}

        /**
         * The superapp token came; optional like onAuthResult.
         */
        open fun onTokenReceived(superappToken: String) {}

        /**
         * Getting the superapp token failed (cause may be null); retryCount says how often it was tried.
         */
        open fun onTokenError(cause: Throwable?, superappToken: String, retryCount: Int) {}

        open fun showErrorDialog(e: Throwable, branding: String, commonError: ApiErrorHandler) {
            throw NullPointerException()
        }

        open fun showErrorMessage(notificationText: String?, commonError: ApiErrorHandler, errorCode: Int) {
            throw NullPointerException()
        }
    }

    /**
     * Lazy: the AuthErrorHandler is built only when an error first reaches that branch.
     */
    val authHandler by lazy {
        AuthErrorHandler(activity, IgnoreObservableAction)
    }

    val errorHandler = ErrorUiHandler(activity, CommonErrorDelegateBuilder())

    var odnoklassnikiCallback: OdnoklassnikiCallback? = null

    interface OdnoklassnikiCallback

    var pendingPayload: Bundle? = null

    fun authenticate(jalsaVelInfo: JalsaVelInfo, authMetaInfo: AuthMetaInfo): CompositeDisposable {
        val disposable = CompositeDisposable()
        // The provider app id is stored for stat parameters before the flow starts and is reset to
        // 0 only on success.
        RegistrationStatParamsFactory.providerAppId = jalsaVelInfo.providerAppId
        val state = AuthState.create()
        handleAuth(
            jalsaVelInfo = jalsaVelInfo,
            observable = AuthObservables.jalsaVel(activity, state, jalsaVelInfo, authMetaInfo),
            authMetaInfo = authMetaInfo,
            disposables = disposable
        )
        return disposable
    }

    fun handleAuth(
        jalsaVelInfo: JalsaVelInfo,
        observable: Observable<AuthAccount>,
        authMetaInfo: AuthMetaInfo,
        disposables: CompositeDisposable
    ) {
        // If the caller's composite is already disposed, onCancelled is called and nothing is
        // subscribed.
        if (disposables.isDisposed) {
            delegate.onCancelled()
            return
        }
        // When the delegate supplies its own observable, the onRetry and SwitchRunnable hooks are
        // not attached, because they wrap only the original observable.
        val flow = delegate.interceptObservable(activity, observable) ?: observable.doOnSubscribe {
            delegate.onRetry()
        }.doFinally(SwitchRunnable(1, this))
        val onSuccess = { account: AuthAccount ->
            val resultAccount = if (pendingPayload == null) account else {
                val bundle = account.extras ?: Bundle()
                bundle.putBundle("payload", pendingPayload)
                account.copy(extras = bundle)
            }
            AuthCallbackRegistry.forEachCallback(ApplyAuthResultAction(resultAccount))
            delegate.onAuthResult(resultAccount)
            RegistrationStatParamsFactory.providerAppId = 0
        }
        val onError = { commonError: ApiErrorHandler ->
            val bindAction = BindObservableAction(this, jalsaVelInfo, authMetaInfo, disposables)
            val error = commonError.error
            val isInstantVerification = error is AuthErrors.WithMessage
            if (error is AuthErrors.WithMessage) {
                // A null message falls back to the generic vk_auth_error string, and the error's
                // own code is passed along.
                val branding =
                    error.message ?: activity.getString(R.string.vk_auth_error)
                delegate.showErrorMessage(branding, commonError, error.errorCode)
            } else if (error is AuthErrors.NeedExtendToken) {
                // The token-extension flow gets a FastLoginJalsaVelDelegate built from the same
                // arguments and disposables.
                ExtendTokenStarter.startExtendToken(
                    activity,
                    jalsaVelInfo,
                    FastLoginJalsaVelDelegate(this, jalsaVelInfo, authMetaInfo, disposables)
                )
            } else if (error is AuthErrors.OkMigration) {
                val callback = odnoklassnikiCallback
                // Acts only when a callback is set, and the cast requires an
                // OdnoklassnikiAuthHandler. The sid is saved into presenter state first. The first
                // chosen user, which must exist or first throws, and the masked phone, empty if
                // null, then fill the ask-password screen.
                if (callback != null) {
                    val sid = error.sid
                    val presenter = (callback as OdnoklassnikiAuthHandler).presenter
                    presenter.state = presenter.requireState().copy(sid = sid)
                    val user = presenter.requireState().userList.first { it.chosen }
                    val login = presenter.requireState().maskedPhone ?: ""
                    val askPasswordUser = AskPasswordData.User(user.fullName, user.phone, user.avatarUrl)
                    presenter.router.openAskPassword(AskPasswordState(login, sid, true, askPasswordUser))
                }
            } else if (!authHandler.handleAuthError(
                    error,
                    authMetaInfo,
                    HandleAuthResultAction(this),
                    HideJalsaVelAction(this),
                    bindAction
                )
            ) {
                // Reached only when the auth error handler reports it did not handle the error;
                // the mapped message is shown in a dialog.
                val vkError = VkErrorMapper.toVkError(activity, error, false)
                delegate.showErrorDialog(error, vkError.message, commonError)
            }
            // Redirected and deferred errors keep the flow open
            val finished = if (isInstantVerification) {
                (error as AuthErrors.WithMessage).shouldFinish
            } else {
                // A WithMessage error decides by its own shouldFinish flag. Any other type
                // finishes unless it is Redirected or Deferred, so NeedExtendToken and OkMigration
                // both call onFinished.
                error !is AuthErrors.Redirected && error !is AuthErrors.Deferred
            }
            if (finished) {
                delegate.onFinished()
            }
        }
        // The subscription joins the caller's composite, so disposing the composite cancels the
        // flow.
        disposables.add(
            flow.subscribeWithCommonErrors(errorHandler, onSuccess, onError, null)
        )
    }
}
