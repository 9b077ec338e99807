/*
 * Routes a multi-account sign-in. The landing opens when the data requests plain auth, when the
 * list is null or empty, or when the list's user ids match the multi-account set. Otherwise the
 * list size is reported and the exchange screen opens with the multi-account data.
 */
package com.vk.auth

import app.auth.factors.MultiAccountData
import com.vk.auth.main.AuthValidator.UserEntry
import com.vk.auth.main.SignUpRouter
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger

class OpenMultiAccountExchangeAction(
    private val data: MultiAccountData,
    private val delegate: AuthScreenOpenerDelegate,
    private val router: SignUpRouter
) : (List<*>?) -> Unit {

    override fun invoke(users: List<*>?) {
        if (data.openJustAuth) {
            delegate.openLandingFromMultiAccount(router)
        } else if (!users.isNullOrEmpty()) {
            // The size check runs first, so the cast below runs only for lists of equal length.
            // Duplicates then collapse in the sets: ids [1, 1] against [1, 2] give {1} and {1, 2},
            // which are not equal.
            val containsAll = if (users.size != data.usersInMultiAccount.size) {
                false
            } else {
                // Each element must be a UserEntry, otherwise the cast throws.
                users.map { (it as UserEntry).userId }
                    .toSet() == data.usersInMultiAccount.toSet()
            }
            if (containsAll) {
                delegate.openLandingFromMultiAccount(router)
            } else {
                val authRouter: SignUpRouter = router
                VKCLogger.logDebug("[AuthScreenOpenerDelegate] open exchange users from MultiAccount")
                RegistrationFunnel.trackProceedAs(users.size)
                authRouter.openExchangeFromMultiAccount(data)
            }
        } else {
            delegate.openLandingFromMultiAccount(router)
        }
    }
}
