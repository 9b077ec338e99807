/*
 * Reports to the delegate's bridge that the user refused to add a mini-app snippet to the chat, by
 * sending USER_DENIED for ADD_MINI_APP_SNIPPET_TO_CHAT, and does nothing else.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.BridgeErrorReporters
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

private class AddSnippetDeniedAction(
    private val delegate: MiniAppSnippetDelegate
) : () -> Unit {
    override fun invoke() {
        BridgeErrorReporters.BridgeErrorReporter.report(delegate.bridge,
                JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT,
                VkAppsErrors.Client.USER_DENIED)
    }
}
