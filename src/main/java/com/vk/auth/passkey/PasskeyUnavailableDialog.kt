/*
 * Shows the alert that passkeys are not supported, tracking the alert screen first.
 * showUnavailableDialog wraps a common error view's showDialog into a PasskeyAuthView.
 * showUnavailableAlert builds the strings and routes each close callback to the same optional
 * callback.
 */
package com.vk.auth.passkey

import android.content.Context
import com.vk.auth.base.CommonErrorAuthView
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import games.my.cloud.R

fun showUnavailableDialog(view: CommonErrorAuthView?, context: Context, onCancel: (() -> Unit)?) {
    view?.let {
        // onCancel is passed on as the alert's onConfirm.
        showUnavailableAlert(PasskeyAuthView(it::showDialog), context, onCancel)
    }
}

fun showUnavailableAlert(shower: PasskeyAuthView?, context: Context, onConfirm: (() -> Unit)?) {
    RegistrationFunnel.trackScreenOpen(SchemeStatSak.EventScreen.ALERT_KEYS_NOT_SUPPORTED)

    // With a null shower the screen-open event is still tracked, but nothing is shown.
    if (shower != null) {
        val title = context.getString(R.string.vk_passkey_unavailable_title)
        val message = context.getString(R.string.vk_passkey_unavailable_message)
        val primaryAction = context.getString(R.string.vk_unavailable_dialog_ok)

        shower.showPasskeyScreen(
            title,
            message,
            primaryAction,
            {
                // Only the primary action also records the confirm event. The two later callbacks
                // just run onConfirm.
                RegistrationFunnel.onPasskeyUnavailableConfirm()
                onConfirm?.invoke()
            },
            null,
            null,
            true,
            {
                onConfirm?.invoke()
            },
            {
                onConfirm?.invoke()
            }
        )
    }
}
