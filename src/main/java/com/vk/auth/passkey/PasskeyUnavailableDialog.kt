package com.vk.auth.passkey

import android.content.Context
import com.vk.auth.base.CommonErrorAuthView
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak

/**
 * Nothing happens when view is null. onCancel becomes the confirm callback, so every way of
 * closing the alert runs it.
 */
fun showUnavailableDialog(view: CommonErrorAuthView?, context: Context, onCancel: (() -> Unit)?) {
    view?.let {
        showUnavailableAlert(PasskeyAuthView(it::showDialog), context, onCancel)
    }
}

fun showUnavailableAlert(shower: PasskeyAuthView?, context: Context, onConfirm: (() -> Unit)?) {
    // Tracked even when shower is null and no alert appears.
    RegistrationFunnel.trackScreenOpen(SchemeStatSak.EventScreen.ALERT_KEYS_NOT_SUPPORTED)

    if (shower != null) {
        val title = context.getString(2132084417)
        val message = context.getString(2132084420)
        val primaryAction = context.getString(2132083805)

        shower.showPasskeyScreen(
            title,
            message,
            primaryAction,
            {
                // Only the primary button records the confirm event.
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
