/*
 * Appending an empty encoded segment adds one trailing slash unless the path already ends with
 * one.
 */
package com.vk.superapp.core.extensions

import android.net.Uri

internal fun Uri.Builder.withTrailingSlash(): Uri.Builder {
    return appendEncodedPath("")
}
