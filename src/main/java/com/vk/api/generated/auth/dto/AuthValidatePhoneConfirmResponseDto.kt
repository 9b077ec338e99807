/*
 * Mirrors auth.validatePhoneConfirm's JSON reply, with the nested profile, sign-up and next-step
 * objects as inner types that Gson fills by their @SerializedName keys. Only sid is declared
 * non-null, and every other top-level field may be missing, in which case it reads as null.
 * hidePassword uses BaseBoolIntDto, so its JSON value is 0 or 1, and gender uses BaseSexDto's
 * numeric codes.
 */
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseSexDto

/** auth.validatePhoneConfirm's reply as the API sends it. */
data class AuthValidatePhoneConfirmResponseDto(
    @SerializedName("sid")
    val sid: String,
    @SerializedName("profile")
    val profile: ProfileDto?,
    @SerializedName("hide_password")
    val hidePassword: BaseBoolIntDto?,
    @SerializedName("signup_fields")
    val signupFields: List<String>?,
    @SerializedName("signup_required_fields")
    val signupRequiredFields: List<String>?,
    @SerializedName("oauth_hash")
    val oauthHash: String?,
    @SerializedName("signup_params")
    val signupParams: SignupParamsDto?,
    @SerializedName("email_is_taken")
    val emailIsTaken: Boolean?,
    @SerializedName("signup_fields_values")
    val signupFieldsValues: SignupFieldsValuesDto?,
    @SerializedName("next_step")
    val nextStep: NextStepDto?,
    @SerializedName("can_skip_email")
    val canSkipEmail: Boolean?,
    @SerializedName("passkey_data")
    val passkeyData: Boolean?,
    @SerializedName("biometric_data")
    val biometricData: Boolean?,
) {
    /**
     * This is the reply's profile object; every field is nullable, so a partial profile still
     * reads, and userId is a Long.
     */
    data class ProfileDto(
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?,
        @SerializedName("is_demo")
        val isDemo: Boolean?,
        @SerializedName("user_id")
        val userId: Long?,
        @SerializedName("hash")
        val hash: String?,
        @SerializedName("is_teen")
        val isTeen: Boolean?,
        @SerializedName("has_password")
        val hasPassword: Boolean?,
    )

    /**
     * Sign-up limits, of which only the shortest allowed password length is carried.
     */
    data class SignupParamsDto(
        @SerializedName("min_password_length")
        val minPasswordLength: Int?,
    )

    /**
     * Values for the sign-up fields; gender arrives as a BaseSexDto code, so 2 reads as MALE.
     */
    data class SignupFieldsValuesDto(
        @SerializedName("birthday")
        val birthday: BirthdayDto?,
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("gender")
        val gender: BaseSexDto?,
        @SerializedName("has_password")
        val hasPassword: Boolean?,
    )

    /**
     * Day, month and year are non-null Ints with no defaults, and Gson does not check them, so a
     * missing key leaves 0.
     */
    data class BirthdayDto(
        @SerializedName("day")
        val day: Int,
        @SerializedName("month")
        val month: Int,
        @SerializedName("year")
        val year: Int,
    )

    /**
     * Under Gson's enum handling, a next_step value that is not listed here reads as null.
     */
    enum class NextStepDto(val value: String) {
        @SerializedName("auth")
        AUTH("auth"),
        @SerializedName("registration")
        REGISTRATION("registration"),
        @SerializedName("show_with_password")
        SHOW_WITH_PASSWORD("show_with_password"),
        @SerializedName("show_without_password")
        SHOW_WITHOUT_PASSWORD("show_without_password"),
        @SerializedName("password")
        PASSWORD("password"),
    }
}
