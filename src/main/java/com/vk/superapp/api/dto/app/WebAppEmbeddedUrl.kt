/*
 * Pairs a view address with an optional original address; url returns viewUrl.
 */
package com.vk.superapp.api.dto.app

data class WebAppEmbeddedUrl(
    val viewUrl: String, val originalUrl: String?
) {
    val url: String get() = viewUrl
}
