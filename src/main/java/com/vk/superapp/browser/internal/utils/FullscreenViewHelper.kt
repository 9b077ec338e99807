package com.vk.superapp.browser.internal.utils

import android.view.View
import android.webkit.WebChromeClient

/**
 * The view a mini app's page shows full screen, and the callback that ends it.
 */
class FullscreenViewHelper {
    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null
}
