package com.vk.superapp

import account.AuthAccount
import bridges.SuperappBridges
import autherror.AuthError
import com.vk.auth.main.AuthCallback
import com.vk.auth.oauth.VkOAuthService
import com.vk.superapp.bridges.AdBridge
import annotations.ExperimentalApi

/**
 * Auth callback that ignores most events.
 */
internal class AuthCallbackAdapter : AuthCallback {

    /**
     * These callbacks have no effect here.
     */
    override fun onBack() { }
    override fun onDismiss() { }
    override fun onOAuthService(service: VkOAuthService) { }
    override fun onRetry() { }
    override fun onRestart() { }
    override fun onCancel() { }
    override fun onSkip() { }
    override fun onFlowEnd() { }
    @ExperimentalApi
    override fun onAuthError(error: AuthError) { }

    /**
     * The only handler with a body. It requires the ad bridge to be an AdBridge, or the
     * cast throws.
     */
    override fun onAccountSelected(authResult: AuthAccount) {
        val authBridge = SuperappBridges.getAdBridge() as AdBridge
        authBridge.delegate
    }
}
