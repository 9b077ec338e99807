package auth

import com.vk.jalsavel.JalsaVelInfo

/**
 * What a mini app's token request asks for: an access token of the app [appId] for [scope], made
 * from the session [oldToken] (empty when there is none) on the page at [requestUrl]; with
 * [skipConsent] the user is not asked to grant missing scopes.
 */
class AccessProvider private constructor(
    val oldToken: String,
    val oldSecret: String?,
    val appId: Long,
    val scope: String,
    val version: String,
    val requestUrl: String,
    val jalsaVelInfo: JalsaVelInfo?,
    val skipConsent: Boolean,
) {
    companion object {
        fun create(
            oldToken: String,
            oldSecret: String?,
            appId: Long,
            scope: String,
            version: String,
            requestUrl: String,
            jalsaVelInfo: JalsaVelInfo?,
            skipConsent: Boolean,
        ) = AccessProvider(oldToken, oldSecret, appId, scope, version, requestUrl, jalsaVelInfo, skipConsent)
    }
}
