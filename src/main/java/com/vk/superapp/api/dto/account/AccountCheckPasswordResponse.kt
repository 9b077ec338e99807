package com.vk.superapp.api.dto.account

import com.google.gson.annotations.SerializedName

/** account.checkPassword's answer: how safe the password is, and the text to show the user about it. */
data class AccountCheckPasswordResponse(
    @SerializedName("security_level")
    val securityLevel: SecurityLevel? = null,
    @SerializedName("message")
    val message: String? = null,
) {
    enum class SecurityLevel {
        @SerializedName("error")
        ERROR,

        @SerializedName("invalid")
        INVALID,

        @SerializedName("normal")
        NORMAL,

        @SerializedName("ok")
        OK,
    }
}
