/*
 * Holds an access token value with its lifetime, its creation time and an optional nested webview
 * token pair, and can rebuild one from a JSONObject.
 */
package accounts

import org.json.JSONObject

data class AccessToken(
    val value: String,
    val expiresInSec: Int,
    val createdMs: Long,
    val webviewToken: WebviewToken?
) {
    /**
     * Absent keys fall back to empty strings or zero through the opt getters; webviewToken stays
     * null when that key holds no JSON object.
     */
    constructor(json: JSONObject) : this(
        json.optString("value"),
        json.optInt("expiresInSec"),
        json.optLong("createdMs"),
        json.optJSONObject("webviewToken")?.let { WebviewToken(
            it.optString("webviewAccessToken"),
            it.optString("webviewRefreshToken"),
            it.optInt("webviewExpired"),
            it.optInt("webviewRefreshTokenExpired")
        )}
    )
    data class WebviewToken(
        val webviewAccessToken: String,
        val webviewRefreshToken: String,
        val webviewExpired: Int,
        val webviewRefreshTokenExpired: Int
    )
    companion object {
        val EMPTY = AccessToken("", 0, 0, null)
    }
}
