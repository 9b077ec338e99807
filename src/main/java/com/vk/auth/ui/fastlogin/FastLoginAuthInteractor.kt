package com.vk.auth.ui.fastlogin

import account.AuthAccount
import authflow.AuthFlow
import com.vk.auth.commonerror.delegate.ErrorDelegateProvider
import com.vk.auth.delegates.validatephone.SmartAuthScenario
import com.vk.auth.delegates.validatephone.VkValidatePhoneDelegate
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.screendata.AuthData
import com.vk.auth.utils.VkErrorMapper
import io.reactivex.rxjava3.disposables.Disposable
import phonevalidation.ValidatePhoneCallback

/**
 * Signs in from the fast-login screen, for its caller (CountriesLoadedFunction): the phone
 * is validated through VkValidatePhoneDelegate (auth.validatePhone) while the screen shows
 * progress; the validated phone goes to the presenter's validationAdapter, whose view opens the
 * sign-in host (ValidatePhoneRouter), which goes on to the code check of that phone. A failure is
 * shown on the screen.
 */
class FastLoginAuthInteractor(private val presenter: VkFastLoginPresenter) : SmartAuthScenario {

    private val validatePhoneDelegate by lazy { VkValidatePhoneDelegate(this, presenter.validationAdapter) }

    fun authenticate(data: AuthData, metaInfo: AuthMetaInfo, hasMetaInfo: Boolean, flow: AuthFlow): Disposable {
        presenter.pendingAuth = data
        return validatePhoneDelegate.validatePhone(data, metaInfo, false, ButtonsCallback())
    }

    /** The sheet has no error view of its own: the common errors show in their default view. */
    override val commonErrorDelegate: ErrorDelegateProvider? = null

    override var isLoading = false
        set(value) {
            field = value
            if (value) ShowProgressHandler(presenter).invoke(Disposable.empty()) else HideProgressRunnable(presenter).run()
        }

    override fun processError(error: VkErrorMapper.VkError) = showError(error)

    override fun showError(error: VkErrorMapper.VkError) {
        val view = presenter.view as VkFastLoginView
        if (!error.shouldSkip) if (error.isToast) view.showToast(error.text) else view.showError(error.text, null)
    }

    override fun showPhoneNotAllowed(message: String) = (presenter.view as VkFastLoginView).showError(message, null)

    /**
     * The validation's end, either way (the account itself reaches the registered callbacks): the
     * buttons are usable again; a [StatsCallback] reports a refused phone to the funnel.
     */
    private inner class ButtonsCallback : ValidatePhoneCallback {
        private val stats = StatsCallback(presenter.state)

        override fun onSuccess(authResult: AuthAccount) {
            stats.onAuthResult(authResult)
            presenter.updateButtons(true, false)
        }

        override fun onError(error: Throwable?) {
            stats.onError(error)
            presenter.updateButtons(true, false)
        }
    }
}
