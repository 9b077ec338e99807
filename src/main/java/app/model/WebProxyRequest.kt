/*
 * Groups a request's URL, method and headers, plus an optional proxy.
 */
package app.model

import android.net.Uri
import java.net.Proxy

internal data class WebProxyRequest(
    val url: Uri,
    val method: String,
    val headers: Map<String, String>,
    val proxy: Proxy? = null,
)
