/*
 * Callback that hands received passport data, together with the stored error callback and
 * disposable container, to the controller's handlePassportData.
 */
package com.vk.auth.satauth

import com.vk.auth.passport.VkPassportContract

private class PassportDataCallback(
    private val delegate: SatAuthController,
    private val callback: SatAuthController.SatErrorCallback,
    private val authRequest: io.reactivex.rxjava3.disposables.CompositeDisposable
) : (VkPassportContract.PassportData) -> Unit {

    override fun invoke(passportData: VkPassportContract.PassportData) {
        delegate.handlePassportData(passportData, callback, authRequest)
    }
}
