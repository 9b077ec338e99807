package com.vk.auth.ui.odnoklassniki

import com.vk.auth.validation.fullscreen.offer.PhoneValidationOfferPresenter
import io.reactivex.rxjava3.functions.Action

// id 0 stops the loading state of the migration screen, any other id hides the validation offer's progress.
internal class PresenterRunnable(val id: Int, val target: Any) : Action {
    override fun run() {
        when (id) {
            // A mismatched id and target type fails with ClassCastException.
            0 -> ((target as OdnoklassnikiToVkcPresenter).view as OdnoklassnikiToVkcFragment)
                .loginButton.setLoading(false)
            else -> (target as PhoneValidationOfferPresenter).view?.setLoading(false)
        }
    }
}
