/*
 * Presenter for the existing-profile screens. It holds values taken from the screen data, and its
 * login property acts on the view each time it is set. bindView is the only way to attach a view,
 * because attachView throws. Binding applies any prefilled login and pushes the field values, the
 * cleared errors and the submit state to the view. authWithWhiteLabelInput trades the white-label
 * super-app token through an external flow and stores the new token back in the bundle.
 */
package com.vk.auth.existingprofile

import errors2.ApiErrorHandler
import bridges.SuperappBridges
import com.vk.auth.base.CommonErrorAuthView
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.commonerror.utils.subscribeWithCommonErrors
import com.vk.auth.main.AuthStatSender
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.superapp.core.utils.VKCLogger
import games.my.cloud.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import whitelabel.WhiteLabelBundleHelper

internal class ExistingProfilePresenter(data: VkExistingProfileScreenData) :
    BasePasswordAuthPresenter<CommonErrorAuthView>() {
    internal val initialLogin = data.login
    /**
     * Each set clears errors and enables submit unless the login is editable and empty: with
     * loginEditable true, "" disables submit and "a" enables it; with it false, submit is always
     * enabled.
     */
    internal var login = ""
        set(value) {
            field = value

            val view = attachedView as? ExistingProfileView ?: return

            view.clearErrors()

            val isSubmitEnabled = !(loginEditable && login.isEmpty())

            view.setSubmitEnabled(isSubmitEnabled)
        }
    internal val loginEditable = data.loginEditable
    private val hasUserData = data.userData != null
    val authMethod = data.authMethod
    val canUsePhoneLogin = data.canUsePhoneLogin
    val signUpRestrictedReason = data.signUpRestrictedReason
    val restrictedLoginHint = data.restrictedLoginHint
    val userData = data.userData

    /**
     * Computed once when the presenter is built, so a token added to the bundle later is not seen.
     */
    private val hasWhiteLabelInput =
        signUpDataHolder.whiteLabelBundle?.let { WhiteLabelBundleHelper.hasSuperAppToken(it) } == true

    override fun onPasswordReset() {
        (attachedView as? ExistingProfileView)?.showError(
            getString(R.string.vk_existing_profile_password_reset)
        )
    }

    fun bindView(view: ExistingProfileView) {
        super.attachView(view)

        // Goes through the login setter, so the view is updated as well.
        signUpDataHolder.prefilledLogin?.let { login = it }

        (attachedView as? ExistingProfileView)?.apply {
            setLoginFields(
                initialLogin,
                login,
            )

            clearErrors()
            setSubmitEnabled(
                !(loginEditable && login.isEmpty()),
            )
        }
    }

    /**
     * Returns false when there is no token, so the caller falls back to restore; it returns true
     * as soon as the request starts, before any result.
     */
    fun authWithWhiteLabelInput(): Boolean {
        if (!hasWhiteLabelInput) return false

        val satToken = signUpDataHolder.whiteLabelBundle?.let(WhiteLabelBundleHelper::getSuperAppToken)
        if (satToken == null) {
            VKCLogger.logError("White label flow input SAT is null")
            return false
        }

        val sid = signUpDataHolder.sid

        val disposable =
            withProgress(
                SuperappBridges.getApiBridge().phoneValidation.externalFlowOut(satToken, sid)
                    .observeOn(AndroidSchedulers.mainThread()),
                true,
            ).subscribeWithCommonErrors(
            commonErrorHost,
            {
                // On success, the returned token replaces the one in the bundle and the screen
                // goes back; errors go to CommonErrorHandler.
                signUpDataHolder.whiteLabelBundle?.let { bundle ->
                    WhiteLabelBundleHelper.putSuperAppToken(
                        it.superAppToken,
                        bundle
                    )
                }

                (attachedView as? ExistingProfileView)?.goBack()
            },
            CommonErrorHandler,
            null
        )

        // Tracked so the request is disposed together with the presenter.
        addDisposable(disposable)

        return true
    }

    override fun getScreen(): AuthStatSender.Screen =
        AuthStatSender.Screen.EXISTING_PROFILE

    /**
     * Blocks the inherited attach path; bindView calls super.attachView directly.
     */
    override fun attachView(view: CommonErrorAuthView) = throw NullPointerException()

    private object CommonErrorHandler : (ApiErrorHandler) -> Unit {
        override fun invoke(commonError: ApiErrorHandler) {
            commonError.showError()
        }
    }

    /**
     * Shows the error text only when an ExistingProfileView is attached; otherwise it drops it.
     */
    internal class ShowErrorHandler(private val presenter: ExistingProfilePresenter) :
        (String) -> Unit {
        override fun invoke(errorText: String) {
            (presenter.attachedView as? ExistingProfileView)?.showError(errorText)
        }
    }
}
