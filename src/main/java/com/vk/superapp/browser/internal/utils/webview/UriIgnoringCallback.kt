/*
 * A callback that takes a Uri and does nothing with it.
 */
package com.vk.superapp.browser.internal.utils.webview

import android.net.Uri

internal object UriIgnoringCallback : (Uri) -> Unit {

    override fun invoke(p1: Uri) = Unit
}
