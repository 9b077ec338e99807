/*
 * Turns the phone-confirm response DTO into an AuthConfirmResponse. Missing flags, lists and
 * settings are replaced with fixed defaults, so callers never see null for them. Nested objects
 * such as the profile, signup field values and birthday are mapped only when present; otherwise
 * they stay null. The mapper is a plain function, so it can be passed to map calls or wrapped in
 * RxMappingFunction.
 */
package com.vk.superapp.api.contract

import authmodels.AuthProfile
import com.vk.api.generated.auth.dto.AuthValidatePhoneConfirmResponseDto
import com.vk.superapp.api.dto.auth.validatephoneconfirm.NextStep
import com.vk.superapp.api.dto.auth.validatephoneconfirm.PasswordScreen
import com.vk.superapp.core.api.models.ProfileDetails
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.VkGender
import app.auth2.AuthConfirmResponse
import com.vk.superapp.multiaccount.api.SimpleDate
import security.SecurityConfig

object PhoneConfirmResponseMapper :
    (AuthValidatePhoneConfirmResponseDto) -> AuthConfirmResponse {
    override fun invoke(
        response: AuthValidatePhoneConfirmResponseDto
    ) = AuthConfirmResponse(
        sid = response.sid,
        profileData = response.profile?.run {
            // A missing hash becomes an empty string, and missing teen or password flags become
            // false; names, the demo flag and the user id are copied unchanged.
            AuthProfile(
                firstName = firstName,
                lastName = lastName,
                isDemo = isDemo,
                userId = userId,
                hash = hash.orEmpty(),
                isTeen = isTeen ?: false,
                hasPassword = hasPassword ?: false
            )
        },
        passwordScreen = response.hidePassword?.let { keysResponse ->
            PasswordScreen.fromValue(keysResponse.value)
        } ?: PasswordScreen.SHOW,
        signUpFieldsOrder = response.signupFields?.map {
            // Each raw value is converted on its own, so signUpFieldsOrder keeps the server's
            // order; a missing list yields an empty list, as for the required fields.
            SignUpField.fromValue(it)
        } ?: emptyList(),
        signUpRequiredFields = response.signupRequiredFields?.map {
            SignUpField.fromValue(it)
        } ?: emptyList(),
        oauthHash = response.oauthHash.orEmpty(),
        null,
        signUpParams = response.signupParams?.run {
            // The minimum password length falls back to 8 both when signupParams is absent and
            // when it has no length, so SecurityConfig always gets a value.
            SecurityConfig(minPasswordLength ?: 8)
        } ?: SecurityConfig(8),
        emailIsTaken = response.emailIsTaken ?: false,
        profileDetails = response.signupFieldsValues?.run {
            ProfileDetails(
                birthday = birthday?.run {
                    SimpleDate(
                        dayOfMonth = day,
                        month = month,
                        year = year
                    )
                },
                firstName = firstName.orEmpty(),
                lastName = lastName.orEmpty(),
                email = email.orEmpty(),
                gender = VkGender.findById(gender?.value),
                hasPassword = hasPassword
            )
        },
        nextStep = NextStep.fromValue(response.nextStep?.value),
        canSkipEmail = response.canSkipEmail ?: false,
        hasPasskey = response.passkeyData,
        hasBiometric = response.biometricData
    )
}
