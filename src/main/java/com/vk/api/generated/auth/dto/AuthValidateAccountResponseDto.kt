/*
 * Mirrors auth.validateAccount's JSON reply, which Gson fills by the @SerializedName keys. Every
 * field, including those in NextStepDto, is nullable, so a key missing from the reply simply reads
 * as null.
 */
package com.vk.api.generated.auth.dto

import com.google.gson.annotations.SerializedName

/** auth.validateAccount's reply as the API sends it. */
data class AuthValidateAccountResponseDto(
    @SerializedName("sid")
    val sid: String?,
    @SerializedName("is_phone")
    val isPhone: Boolean?,
    @SerializedName("flows")
    val flows: List<String>?,
    @SerializedName("next_step")
    val nextStep: NextStepDto?,
) {
    /**
     * This is the reply's next_step object, and each of its four fields may be absent.
     */
    data class NextStepDto(
        @SerializedName("verification_method")
        val verificationMethod: String?,
        @SerializedName("has_other_methods")
        val hasOtherMethods: Boolean?,
        @SerializedName("external_id")
        val externalId: String?,
        @SerializedName("factors_number")
        val factorsNumber: Int?,
    )
}
