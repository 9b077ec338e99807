package com.vk.superapp.browser.internal.utils.webview

import android.webkit.PermissionRequest

/**
 * The user refused the permissions the page's request still needed: the page gets the resources
 * whose permissions were already held, or a refusal when there are none.
 */
internal class PermissionDenyAction(
    private val chromeClient: PermissionChromeClient,
    private val grantedResources: List<String>,
    private val request: PermissionRequest,
    private val deniedResources: List<String>,
) : (List<String>) -> Unit {

    override fun invoke(denied: List<String>) {
        if (grantedResources.isEmpty()) request.deny() else request.grant(grantedResources.toTypedArray())
    }
}
