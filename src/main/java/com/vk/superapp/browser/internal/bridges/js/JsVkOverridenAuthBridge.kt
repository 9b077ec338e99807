package com.vk.superapp.browser.internal.bridges.js

import account.AuthAccount
import app.model.AuthData
import auth.model.VkAuthCredentials
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter

/**
 * Authentication bridge for JavaScript integration that allows customization of authentication data.
 * It allows overriding authentication data, credentials, and keep-alive behavior through the
 * provided provider functions.
 *
 * @param presenter The VK UI presenter for the bridge
 * @param authDataProvider Function to provide custom authentication data
 * @param authCredentialsProvider Function to provide custom authentication credentials
 * @param keepAliveProvider Function to control keep-alive behavior
 */
class JsVkOverridenAuthBridge(
    presenter: VkUiPresenter,
    val authDataProvider: (AuthData) -> AuthData,
    val authCredentialsProvider: (VkAuthCredentials?) -> VkAuthCredentials? = AuthCredentialsIdentityFunction,
    val keepAliveProvider: (Boolean) -> Boolean = KeepAliveIdentityFunction
) : JsVkBrowserCoreBridge() {

    /**
     * The provider always receives null, so with the default identity function this returns null.
     */
    override fun authCredentials(): VkAuthCredentials? = authCredentialsProvider.invoke(null)

    /**
     * keepAliveProvider may rewrite the flag before the parent handles the update.
     */
    override fun updateAuthWithKeepAlive(authResult: AuthAccount, keepAlive: Boolean) =
        super.updateAuthWithKeepAlive(authResult, keepAliveProvider.invoke(keepAlive))

    /**
     * The parent's data is computed first, then handed to the provider to modify or replace.
     */
    override fun authData(): AuthData = authDataProvider.invoke(super.authData())

}
