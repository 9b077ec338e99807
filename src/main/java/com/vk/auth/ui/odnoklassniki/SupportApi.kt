package com.vk.auth.ui.odnoklassniki

import android.content.Context
import android.net.Uri
import app.client.connection.Checks
import bridges.SuperappBridges

/**
 * The migration screens' support link, opened by the support button: the support page on the ID
 * host, whose privacy page the screen's terms open.
 */
internal object SupportApi {
    fun openSupport(context: Context?) {
        context ?: return
        SuperappBridges.getLinksBridge().openUri(context, Uri.parse("https://id." + Checks.defaultDomain + "/support"))
    }
}
