package account

import android.os.Bundle
import com.vk.dto.common.id.UserId

/**
 * The session a finished sign-in yields: the access token and secret of the user uid, how long the
 * token lives, the caller's extras and the error of a partly failed exchange.
 */
data class AuthAccount(
    val accessToken: String,
    val secret: String?,
    val uid: UserId,
    val expiresIn: Int = 0,
    val extras: Bundle? = null,
    val error: String? = null
) {
    val userId: UserId
        get() = uid
}
