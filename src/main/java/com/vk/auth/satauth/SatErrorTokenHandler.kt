/*
 * Invalidates the given superapp token in the token manager when the error is an API error with
 * code 100 mentioning "SAT"; other errors are ignored.
 */
package com.vk.auth.satauth

import com.vk.api.sdk.exceptions.ApiException

internal class SatErrorTokenHandler(private val provider: ProfileShortInfoWithSATProvider, private val superappToken: String) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        when {
            error is ApiException && error.code == 100 && error.errorMsg?.contains("SAT") == true -> {
                provider.profileRouter.invalidateSuperAppToken(superappToken)
            }
        }
    }
}
