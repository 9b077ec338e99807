package com.vk.oauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.vk.auth.oauth.OAuthAction
import com.vk.auth.oauth.OAuthActivityHandler
import com.vk.auth.oauth.VkOAuthService

/**
 * Stand-in of an outside provider's sign-in module (the provider modules are not part of the app):
 * startOAuthActivity opens the provider's OAuth page in a browser for a result, with the app as
 * client and [redirectUrl] to come back to; the page's address is the system property
 * `oauth.page.url` (this machine's stand-in page), else https://localhost/oauth/<service>.
 * The redirect it returns is handed on as the provider's code, or as cancelled when it holds none.
 */
internal abstract class OAuthProviderStandIn(val context: Context, val service: VkOAuthService) : OAuthActivityHandler {
    val clientId: String get() = context.packageName
    val redirectUrl: String get() = "${context.packageName}://oauth/${service.serviceName}"
    val requestCode: Int get() = REQUEST_CODE + service.ordinal

    override fun startOAuthActivity(activity: Activity, requestData: Bundle?) {
        val page = Uri.parse(System.getProperty("oauth.page.url") ?: "https://localhost/oauth/${service.serviceName}").buildUpon()
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUrl)
            .appendQueryParameter("response_type", "code")
        requestData?.keySet()?.forEach { key -> requestData.getString(key)?.let { page.appendQueryParameter(key, it) } }
        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, page.build()), requestCode)
    }

    override fun handleOAuthActivityResult(requestCode: Int, resultCode: Int, data: Intent?, handler: (OAuthAction) -> Unit): Boolean {
        if (requestCode != this.requestCode) return false
        val code = data?.data?.getQueryParameter("code")
        handler(
            if (resultCode == Activity.RESULT_OK && code != null) OAuthAction.AuthCodeResult(code, clientId, redirectUrl)
            else OAuthAction.CancelledAction()
        )
        return true
    }

    companion object {
        const val REQUEST_CODE = 0x0A00
    }
}
