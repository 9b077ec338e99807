/*
 * Forwards a failure to the web bridge as an ADD_MINI_APP_SNIPPET_TO_CHAT error, leaving all UI
 * untouched.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class AddSnippetErrorHandler(
    private val owner: MiniAppSnippetDelegate,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        owner.bridge.sendError(JsApiMethodType.ADD_MINI_APP_SNIPPET_TO_CHAT, throwable, null)
    }
}
