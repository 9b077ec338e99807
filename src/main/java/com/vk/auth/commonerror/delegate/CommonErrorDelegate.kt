package com.vk.auth.commonerror.delegate

import authresults.AuthResults

/** What hears the common errors of a sign-in screen and how they end. */
interface CommonErrorDelegate {

    /** Hears the result a handled error ends with. */
    fun interface Callback {
        fun onResult(authResult: AuthResults.AuthResult)
    }
}
