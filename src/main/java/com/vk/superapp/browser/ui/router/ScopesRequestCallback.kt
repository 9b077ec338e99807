package com.vk.superapp.browser.ui.router

import com.vk.superapp.bridges.SuperappUiRouterBridge

/**
 * Hears how the user answered a request for an app's scopes: the scopes granted, a refusal, or the
 * request's error. The UI router's scopes dialog answers it as its result callback.
 */
interface ScopesRequestCallback : SuperappUiRouterBridge.ScopesResultCallback {
    fun onError(error: Throwable)

    fun onScopesGranted(scopes: List<String>)

    fun onDenied()

    override fun onSuccess(scopes: List<String>) = onScopesGranted(scopes)

    override fun onCancel() = onDenied()
}
