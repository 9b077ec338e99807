/*
 * Carries a user id string and an access token string, kept from code shrinking by @Keep.
 */
package games.my.cloud.remotedata.data

import androidx.annotation.Keep

@Keep
data class ConnectVKData(
    val vkUserId: String,
    val accessToken: String,
)
