package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

/** The password check's start reply as the API sends it: the factor to confirm first, and a second one if any. */
data class AuthInitPasswordCheckResponseDto(
    @SerializedName("access_factor")
    val accessFactor: AccessFactorDto,
    @SerializedName("access_factor_2")
    val accessFactor2: AccessFactorDto? = null,
) {
    /** A way of confirming access, by its API name (the names of [com.vk.superapp.api.dto.auth.AuthSupportedWay]). */
    enum class AccessFactorDto(val value: String) {
        @SerializedName("password")
        PASSWORD("password"),

        @SerializedName("passkey")
        PASSKEY("passkey"),

        @SerializedName("sms")
        SMS("sms"),

        @SerializedName("push")
        PUSH("push"),

        @SerializedName("email")
        EMAIL("email"),

        @SerializedName("callreset")
        CALLRESET("callreset"),

        @SerializedName("codegen")
        CODEGEN("codegen"),

        @SerializedName("reserve_code")
        RESERVE_CODE("reserve_code"),

        @SerializedName("libverify")
        LIBVERIFY("libverify"),
    }
}
