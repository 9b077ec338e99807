package token

import com.vk.dto.common.id.UserId

/**
 * A signed-in user's access token as the social SDK stored it.
 */
class AccessTokenData(val userId: UserId, val accessToken: String, val expiresInSec: Int, val createdMs: Long)
