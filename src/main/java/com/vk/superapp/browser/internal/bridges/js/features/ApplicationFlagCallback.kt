/*
 * Adapts a WebApiApplication response to a Boolean callback by passing on its isAllowed flag.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.api.dto.app.WebApiApplication

internal class ApplicationFlagCallback(
    private val owner: MiniAppSnippetDelegate,
    private val onResult: (Boolean) -> Unit,
) : (WebApiApplication) -> Unit {
    override fun invoke(response: WebApiApplication) {
        onResult(response.isAllowed)
    }
}
