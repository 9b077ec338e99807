package credentials

import com.vk.dto.common.id.UserId

/** A signed-in user's session as the API client keeps it: its token and secret, whose it is and how long it lasts. */
data class AccessCredentials(
    val accessToken: String,
    val secret: String?,
    val userId: UserId,
    val expiresInSec: Int,
    val createdMs: Long
)
