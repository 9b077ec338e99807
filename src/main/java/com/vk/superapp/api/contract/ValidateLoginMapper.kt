/*
 * Converts a login-validation DTO into VkAuthValidateLoginResponse, turning a null country code,
 * call time or signup hash into an empty string.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.auth.dto.AuthValidateLoginResponseDto
import com.vk.superapp.api.dto.auth.validatelogin.VkAuthValidateLoginResponse

object ValidateLoginMapper :
    (AuthValidateLoginResponseDto) -> VkAuthValidateLoginResponse {
    override fun invoke(
        responseDto: AuthValidateLoginResponseDto
    ) = responseDto.run {
        // The result enum is chosen by comparing each constant's value with the DTO's; first
        // throws NoSuchElementException when none matches.
        VkAuthValidateLoginResponse(
            result = VkAuthValidateLoginResponse.ValidateResult.values()
                .first { it.value == result.value },
            countryCode = countryCode.orEmpty(),
            canGetCallAt = canGetCallAt.orEmpty(),
            signupHash = signupHash.orEmpty()
        )
    }
}
