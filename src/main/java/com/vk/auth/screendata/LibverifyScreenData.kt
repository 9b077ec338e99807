package com.vk.auth.screendata

import authstate.AuthState

/** What the phone-verification library's screens open with. */
sealed class LibverifyScreenData {

    /**
     * The library's check picked by the method selector for [verificationData]'s phone: the
     * validation's [sid], the library's [externalId], a [verificationState] to resume and the number
     * of factors the sign-in needs.
     */
    class MethodSelectorAuth(
        val verificationData: VerificationScreenData.Phone,
        val sid: String,
        val externalId: String,
        val verificationState: String?,
        val factorsNumber: FactorsNumber,
    ) : LibverifyScreenData() {
        enum class FactorsNumber { ONE_FA, TWO_FA }
    }

    /**
     * The library's check of the phone [login] a sign-in ([authState], answered with the validation
     * [sid]) is asked to validate; [oauth] is the OAuth sign-in it continues, where there is one.
     */
    class Params(
        val login: String,
        val sid: String,
        val phoneMask: String?,
        val oauth: Any?,
        val authState: AuthState,
        val phone: String,
    ) : LibverifyScreenData()

    /** The check of the sign-in's phone by the verification library. */
    class LibverifyAuth : LibverifyScreenData()
}
