package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

/** auth.validateLogin's reply as the API sends it. */
data class AuthValidateLoginResponseDto(
    @SerializedName("result")
    val result: ResultDto,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("can_get_call_at")
    val canGetCallAt: String? = null,
    @SerializedName("signup_hash")
    val signupHash: String? = null,
) {
    /** What the login is: an account's, free for a sign-up, or not a valid login. */
    enum class ResultDto(val value: String) {
        @SerializedName("account")
        ACCOUNT("account"),

        @SerializedName("signup")
        SIGNUP("signup"),

        @SerializedName("invalid")
        INVALID("invalid"),
    }
}
