package com.vk.superapp.browser.utils

import android.content.Context
import android.net.Uri
import com.vk.superapp.bridges.LinksBridge

/** Opens [url] through the host app's links bridge. */
fun openUrl(context: Context, linksBridge: LinksBridge, url: String) {
    linksBridge.openUri(context, Uri.parse(url))
}
