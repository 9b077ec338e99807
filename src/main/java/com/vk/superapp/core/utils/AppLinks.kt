/*
 * Builds an app link that ends with a fragment and carries a ref parameter. With no URL it is
 * built from the default domain in Checks and the app id. Otherwise ?ref= is inserted before any
 * fragment, unless the URL already contains ref= anywhere, in any case.
 */
package com.vk.superapp.core.utils

import app.client.connection.Checks

object AppLinks {

    fun buildAppLink(appId: Long, appUrl: String?, refer: String?): String {
        var attrs = ""
        return when {
            appUrl.isNullOrEmpty() -> {
                "https://" + Checks.defaultDomain + "/app/$appId?ref=${refer}#"
            }
            appUrl.contains("#") -> {
                attrs = appUrl.substringAfter("#", appUrl)
                val partialUrl = appUrl.substringBefore("#", appUrl)
                if (appUrl.contains("ref=", ignoreCase = true)) {
                    "$partialUrl#$attrs"
                } else {
                    "$partialUrl?ref=${refer}#$attrs"
                }
            }
            else -> {
                if (appUrl.contains("ref=", ignoreCase = true)) {
                    "$appUrl#$attrs"
                } else {
                    "$appUrl?ref=${refer}#$attrs"
                }
            }
        }
    }
}
