package auth.oauth

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.auth.oauth.VkOAuthService
import com.vk.dto.common.id.UserId

/**
 * Each constructor builds its own message; only the String form takes arbitrary text.
 */
internal open class OAuthException: IllegalStateException {

    constructor(service: VkOAuthService): super("Implementation of ${service.name} OAuth not found. Please check dependencies of application.")
    constructor(userId: UserId): super("Master session with UserId $userId not found")
    constructor(message: String): super(message)

    /** The token endpoint answered an error: its HTTP [code], [message], [raw] body and the view type it asks for. */
    class ErrorResponse(val code: Int, val message: String, val raw: String, val viewType: ApiErrorViewType? = null)

    class ErrorResponseException(val response: ErrorResponse) : OAuthException("${response.message} (${response.code})")
}
