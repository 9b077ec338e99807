package com.vk.superapp.core.api.models

import android.os.Bundle
import org.json.JSONObject

/**
 * The token endpoint's reply: the session it grants (access token, user, secret, lifetime in
 * seconds) or, on failure, the error it names and its description (both empty on success).
 */
class OAuthResponse(json: JSONObject) {
    @JvmField
    val accessToken: String = json.optString("access_token")

    @JvmField
    val userId: Long = json.optLong("user_id")

    @JvmField
    val secret: String? = json.optString("secret").ifEmpty { null }

    @JvmField
    val expiresIn: Int = json.optInt("expires_in")

    @JvmField
    val error: String = json.optString("error")

    @JvmField
    val errorDescription: String = json.optString("error_description")

    /** Every field of the reply as text (e.g. what a validation the error asks for needs). */
    @JvmField
    val fields: Bundle = Bundle().apply { json.keys().forEach { putString(it, json.optString(it)) } }

    /** The same fields as a map (what a reply of the OAuth host's other pages, e.g. passkey_begin, holds). */
    @JvmField
    val params: Map<String, String> = json.keys().asSequence().associateWith { json.optString(it) }
}
