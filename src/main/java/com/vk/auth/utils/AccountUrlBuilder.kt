package com.vk.auth.utils

import android.net.Uri
import com.vk.superapp.core.extensions.withTrailingSlash

/** Addresses of the passport's account pages. */
object AccountUrlBuilder {

    /**
     * The account page at [host] opened on its [section] (the "section" parameter), with the
     * [query] string appended when given.
     */
    fun buildUrl(section: Int, host: String, query: String?): String {
        val uri = Uri.Builder()
            .scheme("https")
            .authority(host)
            .appendPath("account")
            .withTrailingSlash()
            .appendQueryParameter("section", section.toString())
            .build()
            .toString()
        return if (query.isNullOrEmpty()) uri else "$uri&$query"
    }
}
