package com.vk.api.sdk.internal

import java.net.URLEncoder

/** Builds the form body of a call posted to the API's own endpoints (e.g. the token one). */
object QueryStringGenerator {

    /**
     * [args] URL-encoded as name=value pairs joined by '&', with the API [version] as "v" and the
     * app's id as "client_id" where the args lack them (an [appId] of 0 adds none), and [suffix],
     * when given, appended as it is.
     */
    fun a(args: Map<String, String>, version: String, suffix: String?, appId: Int): String {
        val all = LinkedHashMap(args)
        all.putIfAbsent("v", version)
        if (appId != 0) all.putIfAbsent("client_id", appId.toString())
        val query = all.entries.joinToString("&") { (name, value) ->
            URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
        }
        return if (suffix.isNullOrEmpty()) query else query + suffix
    }
}
