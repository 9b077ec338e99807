package com.vk.auth.oauth

import activityresult.OnActivityResultListener
import android.content.Intent
import android.os.Bundle
import app.oauth.DefaultOAuthProviderFactory
import authstate.AuthState
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.R
import com.vk.auth.base.BaseAuthPresenter

/**
 * Presenter of an OAuth service's sign-in or activation in its activity: [listener], the activity's
 * view, hears how it went; [tag] names the service in the log.
 */
class VkOAuthServicePresenter(
    val listener: VkOauthActivityDelegate,
    val service: VkOAuthService
) : BaseAuthPresenter<OAuthView>() {

    val tag: String = "[VkOAuthServicePresenter] ${service.serviceName}"

    /** Shows a failed sign-in's message on the view, the unknown-error text when it has none. */
    fun handleErrorMessage(message: String?) {
        view?.showErrorDialog(message ?: context.getString(R.string.vk_api_unknown_error))
    }

    /**
     * Opens the provider's page from [host] with [args]: the code it hands back signs in (a failure
     * shows its message), a page left without one closes the host.
     */
    fun openProvider(host: DefaultAuthActivity, args: Bundle?) {
        attachView(listener)
        val provider = DefaultOAuthProviderFactory(host).createProvider(service)
        host.addActivityResultListener(object : OnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                provider.handleOAuthActivityResult(requestCode, resultCode, data) { action ->
                    if (action is OAuthAction.AuthCodeResult) {
                        startAuth(AuthState.byOAuthCode(service.serviceName, action.authCode, action.redirectUrl), createOAuthPresenterErrorCallback())
                    } else listener.onError()
                }
            }
        })
        provider.startOAuthActivity(host, args)
    }
}
