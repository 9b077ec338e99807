package com.vk.auth.main

import androidx.fragment.app.FragmentActivity

/**
 * Leads a sign-up through its data screens, in the order [strategyInfo] gives, with the data
 * [dataHolder] gathers; the host's [router] opens each screen.
 */
class SignUpStrategy(
    val activity: FragmentActivity,
    val dataHolder: SignUpDataHolder,
    val router: SignUpRouter,
    val strategyInfo: VkSignUpStrategyInfo
) {
    /** A sign-in without a password starts as a sign-up does, at the phone the code goes to. */
    fun startPasswordlessAuth() = router.startSignUp()

    /**
     * An OAuth sign-in whose phone the server asks to validate goes on as a sign-up does, at the
     * phone, with the validation's [sid].
     */
    fun needValidation(sid: String, authMetaInfo: AuthMetaInfo) {
        dataHolder.sid = sid
        router.launch(authMetaInfo)
    }
}
