/*
 * RxJava Action whose mode selects one of two presenter updates. Mode 0 lowers the presenter's
 * progress and lock counters by one each. Any other mode disables submit on the view of a
 * PhoneValidationOfferPresenter.
 */
package com.vk.auth.base

import com.vk.auth.validation.fullscreen.offer.PhoneValidationOfferPresenter
import com.vk.auth.validation.fullscreen.offer.ValidationOfferView
import io.reactivex.rxjava3.functions.Action

class PresenterRunnable(
    @JvmField val presenter: BaseAuthPresenter<*>,
    @JvmField val mode: Int
) : Action {

    override fun run() {
        when (mode) {
            0 -> {
                val authPresenter = presenter
                // Each counter is read and written back one lower through its update method; for
                // example, progressCount 2 and lockCount 1 become 1 and 0.
                authPresenter.updateProgressCount(authPresenter.progressCount - 1)
                authPresenter.updateLockCount(authPresenter.lockCount - 1)
                return
            }
            else -> {
                // The presenter must be a PhoneValidationOfferPresenter or the cast throws; a null
                // view skips the update.
                val validationOfferView = (presenter as PhoneValidationOfferPresenter).view as ValidationOfferView?
                if (validationOfferView != null) {
                    validationOfferView.setSubmitEnabled(false)
                }
                return
            }
        }
    }
}
