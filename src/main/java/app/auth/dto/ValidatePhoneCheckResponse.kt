package app.auth.dto

import com.google.gson.annotations.SerializedName

/** The outcome of checking a phone number at sign-up: the check's status, the phone and the session id. */
data class ValidatePhoneCheckResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("sid")
    val sid: String,
)
