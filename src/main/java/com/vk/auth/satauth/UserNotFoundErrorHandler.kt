/*
 * Error branch of the user lookup. It logs the cause, then requests a superapp token, just as the
 * empty-result branch of UserFoundHandler does.
 */
package com.vk.auth.satauth

import com.vk.auth.passport.VkPassportContract
import com.vk.superapp.core.utils.VKCLogger

private class UserNotFoundErrorHandler(
    private val delegate: SatAuthController,
    private val passportData: VkPassportContract.PassportData,
    private val callback: SatAuthController.DelegateCallback,
    private val authRequest: io.reactivex.rxjava3.disposables.CompositeDisposable
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        VKCLogger.logErrorWithCause("User wasn't found!", throwable)
        delegate.requestSatToken(passportData, callback, authRequest)
    }
}
