/*
 * Carries the result of a confirm step as one immutable value with no logic of its own; data-class
 * equality, hashing and copy cover all fourteen properties.
 */
package app.auth2

import app.auth.dto.RegistrationConfirmTexts
import app.signup.SecurityConfig
import auth.model.Profile
import com.vk.superapp.api.dto.auth.validatephoneconfirm.NextStep
import com.vk.superapp.api.dto.auth.validatephoneconfirm.PasswordScreen
import com.vk.superapp.core.api.models.ProfileDetails
import com.vk.superapp.core.api.models.SignUpField

/**
 * Nullable properties such as profile, hash and nextStep may be absent, so readers must null-check
 * them, while sid and restrictedSubject are always set.
 */
data class VkAuthConfirmResponse(
    val sid: String,
    val profile: Profile?,
    val passwordScreenLogic: PasswordScreen,
    val signUpFields: List<SignUpField>,
    val signUpSkippableFields: List<SignUpField>,
    val restrictedSubject: String,
    val hash: String?,
    val signUpParams: SecurityConfig,
    val canSkipPassword: Boolean,
    val signUpIncompleteFieldsModel: ProfileDetails?,
    val nextStep: NextStep?,
    val showRegistrationConfirm: Boolean,
    val registrationConfirmTexts: RegistrationConfirmTexts?,
    val signupRestrictedReason: String?,
)
