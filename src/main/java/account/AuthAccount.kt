package account

import android.os.Bundle
import auth.model.AuthPayload
import auth.model.AuthTarget
import com.vk.dto.common.id.UserId

/**
 * The session a finished sign-in yields: the access token and secret of the user uid, how long the
 * token lives, the caller's extras and the error of a partly failed exchange; the sign-in's payload
 * and the account it targeted, once the completing step has set them.
 */
data class AuthAccount @JvmOverloads constructor(
    val accessToken: String,
    val secret: String?,
    val uid: UserId,
    val expiresIn: Int = 0,
    val extras: Bundle? = null,
    val error: String? = null,
    val payload: AuthPayload? = null,
    val target: AuthTarget? = null
) {
    val userId: UserId
        get() = uid
}
