/*
 * Rebuilds URIs by dropping or adding query parameters, and parses plain strings into URIs.
 */
package com.vk.core.extensions

import android.content.ContentResolver
import android.net.Uri

/**
 * removeQueryParameters
 * @param uri - Uri
 * @param parameters - list of parameter names to delete
 */
fun removeQueryParameters(
    uri: Uri,
    parameters: ArrayList<String>
): Uri {

    // Kept parameters are re-added by name with only their first value, so repeated keys collapse
    // into one entry.
    val keys: Set<String> = uri.queryParameterNames
    val newUri = Uri.Builder()
    for (key in keys) {
        if (parameters.indexOf(key) < 0) {
            newUri.appendQueryParameter(key, uri.getQueryParameter(key))
        }
    }
    // Only the query changes; every other part comes from the original uri.
    return uri.buildUpon().clearQuery().encodedQuery(newUri.build().encodedQuery).build()
}

fun Uri.appendParamIfMissing(key: String, value: String): Uri =
    getQueryParameter(key).let { existedParam ->
        if (existedParam.isNullOrEmpty()) {
            // An existing empty value counts as missing, so a second entry is appended.
            buildUpon()
                .appendQueryParameter(key, value)
                .build()
        } else {
            this
        }
    }


fun String.appendParamIfMissingToUrl(key: String, value: String): Uri =
    parseUriOrFile().appendParamIfMissing(key, value)

fun String.parseUriOrFile(): Uri {
    // Strings that start with '/' become file-scheme URIs; anything else is parsed as a URI
    // string.
    return if (startsWith('/')) {
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_FILE)
            .path(this)
            .build()
    } else {
        Uri.parse(this)
    }
}
