package auth.model

import com.vk.superapp.api.dto.auth.FlowType

/**
 * @param sid Session id
 * @param flowType Flow type
 * @param profile User profile
 * @param maskedPhone Masked phone of the user to display
 * @param isOldPhone Is old phone of the user
 */
data class GetUserInfoByPhone(
    val sid: String,
    val flowType: FlowType,
    val profile: UserProfile?,
    val maskedPhone: String?,
    val isOldPhone: Boolean?,
)
