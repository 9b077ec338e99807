package com.vk.superapp.api.dto.auth.validateaccount

/**
 * The answer of auth.validateAccount: the session of the check, whether the login is a phone, the
 * ways the account can sign in in the server's order, and the one step the server picked, if any.
 */
class VkAuthValidateAccountResponse(
    val sid: String,
    val isPhone: Boolean,
    val flows: List<ValidateAccountFlow>,
    val nextStep: NextStep?,
) {

    /** A way of signing in the account offers. */
    enum class ValidateAccountFlow {
        PASSWORD,
        PHONE,
        PASSKEY;

        companion object {
            val phoneOnlyFlows = listOf(PHONE)
            val passwordOnlyFlows = listOf(PASSWORD)
            val phoneFirstFlows = listOf(PHONE, PASSWORD)
            val passwordFirstFlows = listOf(PASSWORD, PHONE)
        }
    }

    /** The step the server picked: how the user confirms, whether other methods remain, and libverify's data. */
    class NextStep(
        val verificationMethod: VerificationMethod?,
        val hasOtherMethods: Boolean,
        val externalId: String?,
        val factorsNumber: FactorsNumber?,
    ) {
        enum class VerificationMethod {
            CALLRESET,
            CODEGEN,
            EMAIL,
            PASSKEY,
            PASSWORD,
            PUSH,
            RESERVE_CODE,
            SMS,
            LIBVERIFY
        }

        enum class FactorsNumber {
            ONE_FA,
            TWO_FA
        }
    }
}
