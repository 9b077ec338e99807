package com.vk.superapp.api.dto.auth.validatelogin

/**
 * The answer of auth.validateLogin: what the login is, the country of a phone login, when a call can
 * be asked for, and the hash a sign-up with this login goes on with.
 */
data class VkAuthValidateLoginResponse(
    val result: ValidateResult,
    val countryCode: String,
    val canGetCallAt: String,
    val signupHash: String,
) {
    /** [AuthValidateLoginResponseDto.ResultDto][com.vk.api.generated.auth.dto.AuthValidateLoginResponseDto.ResultDto] by its wire value. */
    enum class ValidateResult(val value: String) {
        ACCOUNT("account"),
        SIGNUP("signup"),
        INVALID("invalid"),
    }
}
