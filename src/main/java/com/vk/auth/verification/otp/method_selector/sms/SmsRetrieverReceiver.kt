/*
 * A broadcast receiver that only handles the SMS-retrieved action. It reads the Play services
 * Status from the extras and, on success, passes the user-consent intent to the controller's
 * callback.
 */
package com.vk.auth.verification.otp.method_selector.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.Status

internal class SmsRetrieverReceiver(private val controller: OtpSmsController) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (!controller.intentFilter.value.matchAction(intent.action)) {
            return
        }
        // Handling stops silently when the extras are missing, when the status value is not a
        // Status, or when the consent intent is missing.
        val extras: Bundle = intent.extras ?: return
        val status = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status ?: return
        val statusCode: Int = status.statusCode
        // Only a successful status carries the consent intent
        if (statusCode != 0) {
            return
        }
        val consentIntent: Intent = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT") ?: return
        controller.onConsentIntent(consentIntent)
    }
}
