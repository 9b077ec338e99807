package com.vk.auth.oauth

import com.vk.auth.R
import com.vk.auth.base.BaseAuthPresenter

/**
 * Presenter of an OAuth service's activation in its activity: [listener], the activity's view,
 * hears how the activation went; [tag] names the service in the log.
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
}
