package app.auth2

import authmodels.AuthProfile
import com.vk.superapp.api.dto.auth.validatephoneconfirm.NextStep
import com.vk.superapp.api.dto.auth.validatephoneconfirm.PasswordScreen
import com.vk.superapp.core.api.models.ProfileDetails
import com.vk.superapp.core.api.models.SignUpField
import security.SecurityConfig

/** A confirmed phone, as PhoneConfirmResponseMapper reads auth.validatePhoneConfirm's reply. */
data class AuthConfirmResponse(
    val sid: String,
    val profileData: AuthProfile?,
    val passwordScreen: PasswordScreen,
    val signUpFieldsOrder: List<SignUpField>,
    val signUpRequiredFields: List<SignUpField>,
    val oauthHash: String,
    val hash: String?,
    val signUpParams: SecurityConfig,
    val emailIsTaken: Boolean,
    val profileDetails: ProfileDetails?,
    val nextStep: NextStep?,
    val canSkipEmail: Boolean,
    val hasPasskey: Boolean?,
    val hasBiometric: Boolean?,
)
