package com.vk.auth.oauth

import com.vk.auth.base.BaseAuthPresenter
import com.vk.superapp.core.utils.VKCLogger

// Observer bound to the presenter as its outer instance, so it is created in the presenter's scope
internal fun VkOAuthServicePresenter.createOAuthPresenterErrorCallback(): BaseAuthPresenter<OAuthView>.AuthObserver =
    object : BaseAuthPresenter<OAuthView>.AuthObserver() {

        // Passes the message to the presenter, where it may be null. Then logs the full throwable
        // with its cause.
        override fun onError(e: Throwable) {
            this@createOAuthPresenterErrorCallback.handleErrorMessage(e.message)
            VKCLogger.logErrorWithCause("[OAuthPresenter] authBySilentTokenWithoutCheck", e)
        }

    }
