package auth.oauth

import com.vk.auth.oauth.VkOAuthService
import com.vk.dto.common.id.UserId

/**
 * Each constructor builds its own message; only the String form takes arbitrary text.
 */
internal class OAuthException: IllegalStateException {

    constructor(service: VkOAuthService): super("Implementation of ${service.name} OAuth not found. Please check dependencies of application.")
    constructor(userId: UserId): super("Master session with UserId $userId not found")
    constructor(message: String): super(message)
}
