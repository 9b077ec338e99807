/*
 * Turns the auth.validateAccount DTO into the screens' model, matching each flow and verification
 * method to an enum entry by name regardless of case.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.auth.dto.AuthValidateAccountResponseDto
import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse
import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse.NextStep
import com.vk.superapp.api.dto.auth.validateaccount.VkAuthValidateAccountResponse.ValidateAccountFlow

/**
 * auth.validateAccount's reply as the screens read it: flows and methods this client does not
 * know are left out, a missing sid is empty, a factors number of 2 is two-factor.
 */
class ValidateAccountResponseMapper : (AuthValidateAccountResponseDto) -> VkAuthValidateAccountResponse {

    /**
     * An unknown verification method becomes null but keeps the step; externalId passes through as
     * is and hasOtherMethods defaults to false.
     */
    override fun invoke(dto: AuthValidateAccountResponseDto) = VkAuthValidateAccountResponse(
        sid = dto.sid ?: "",
        isPhone = dto.isPhone ?: false,
        flows = dto.flows.orEmpty().mapNotNull { flow -> ValidateAccountFlow.entries.firstOrNull { it.name.equals(flow, true) } },
        nextStep = dto.nextStep?.let { step ->
            NextStep(
                verificationMethod = NextStep.VerificationMethod.entries.firstOrNull { it.name.equals(step.verificationMethod, true) },
                hasOtherMethods = step.hasOtherMethods ?: false,
                externalId = step.externalId,
                factorsNumber = when (step.factorsNumber) {
                    // Any factors number other than 1 or 2, null included, gives null.
                    1 -> NextStep.FactorsNumber.ONE_FA
                    2 -> NextStep.FactorsNumber.TWO_FA
                    else -> null
                },
            )
        },
    )

    companion object {
        // JvmField lets Java read the shared mapper as a static field.
        @JvmField
        val INSTANCE = ValidateAccountResponseMapper()
    }
}
