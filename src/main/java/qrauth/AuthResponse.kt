package qrauth

import auth.model.VkAuthAppScope
import com.vk.superapp.api.dto.qr.ModalAuthFlowType

/** The reply about a sign-in started on another device: who signs in, where from, and its status. */
data class AuthResponse(
    val profile: ProfileInfo?,
    val authInfo: AuthInfo?,
    val status: Int
)

/** The profile the sign-in is for. */
data class ProfileInfo(
    val firstName: String,
    val lastName: String,
    val phone: String?,
    val photo: String
)

/** The sign-in waiting for approval: the service, the device and the flow it came through. */
data class AuthInfo(
    val domain: String,
    val clientInfo: ClientInfo?,
    val deviceInfo: DeviceInfo,
    val flowType: ModalAuthFlowType,
    val authId: String
)

/** The service that asks to sign in, with the scopes and agreements it asks for. */
data class ClientInfo(
    val id: Int,
    val name: String,
    val icon: String,
    val isOfficial: Boolean,
    val scopes: List<VkAuthAppScope>?,
    val agreements: List<Agreement>?
)

/** A document the user agrees to by signing in. */
data class Agreement(
    val name: String,
    val uri: String
)

/** The device the sign-in comes from. */
data class DeviceInfo(
    val name: String,
    val ip: String,
    val location: String,
    val locationMap: String,
    val browserName: String
)
