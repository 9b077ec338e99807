/*
 * Acts on the result of a user lookup. A missing user leads to a superapp token request for the
 * passport data. A found user is reported to the controller together with its view. The passport
 * data, callback and disposable container are held only to pass them on.
 */
package com.vk.auth.satauth

import com.vk.auth.passport.VkPassportContract
import com.vk.core.util.OptionalValue
import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.core.utils.VKCLogger

private class UserFoundHandler(
    private val delegate: SatAuthController,
    private val passportData: VkPassportContract.PassportData,
    private val delegateCallback: SatAuthController.DelegateCallback,
    private val authRequest: io.reactivex.rxjava3.disposables.CompositeDisposable
) : (OptionalValue<JalsaVelInfo>) -> Unit {
    override fun invoke(jalsaVelInfo: OptionalValue<JalsaVelInfo>) {
        if (jalsaVelInfo.value == null) {
            VKCLogger.logError("User wasn't found! (no error)")
            delegate.requestSatToken(passportData, delegateCallback, authRequest)
        } else {
            VKCLogger.logDebug("User was found!")
            delegate.onUserFound(delegate.view, delegateCallback)
        }
    }
}
