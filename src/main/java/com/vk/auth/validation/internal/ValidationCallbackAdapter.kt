package com.vk.auth.validation.internal

import android.content.DialogInterface
import listeners.ButtonClickListener

/**
 * Shared callback implementation; [view] and [meta] hold the values captured by whichever callback is used.
 * The class also held media3's text-track info factory and a Sentry scope callback: those are the
 * libraries' own code and stay with them.
 */
internal class ValidationCallbackAdapter(
    val view: Any?,
    val meta: Any?,
) : ButtonClickListener {

    /**
     * Requires view to be a PhoneValidationView and meta a ValidationDetails. Button values other than
     * neutral, negative and positive do nothing.
     */
    override fun onButtonClick(which: Int) {
        val view = view as PhoneValidationView
        val metaInfo = meta as ValidationDetails
        when (which) {
            DialogInterface.BUTTON_NEUTRAL -> view.callbacks.openValidationInfo(metaInfo)
            DialogInterface.BUTTON_NEGATIVE -> if (metaInfo.skipBehaviour.canSkip()) {
                view.callbacks.showPhoneValidation(metaInfo)
            } else {
                view.callbacks.onSkipBehaviour(metaInfo)
            }

            DialogInterface.BUTTON_POSITIVE -> view.callbacks.onResendRequested(metaInfo)
        }
    }
}
