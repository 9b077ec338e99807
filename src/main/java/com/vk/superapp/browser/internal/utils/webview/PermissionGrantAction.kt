/*
 * Runs after the listener obtains the missing permissions. It grants the web resources whose
 * Android permission was requested, plus those already held; for example, a held video permission
 * and a requested RECORD_AUDIO grant both capture resources.
 */
package com.vk.superapp.browser.internal.utils.webview

import android.webkit.PermissionRequest

internal class PermissionGrantAction(
    private val chromeClient: PermissionChromeClient,
    private val grantedResources: List<String>,
    private val request: PermissionRequest,
    private val deniedResources: List<String>,
) : () -> Unit {

    override fun invoke() {
        val resources = chromeClient.permissionMap.asSequence()
            .filter(ValueInListFilter(deniedResources))
            .map(MapKeySelector)
            .plus(grantedResources)
            .toList()
            .toTypedArray()

        request.grant(resources)
    }
}
