/*
 * Receives SMS Retriever consent broadcasts. When the status is success and a consent intent is
 * present, the presenter launches that intent so the user can allow the SMS to be read.
 */
package com.vk.auth.verification.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.vk.superapp.core.utils.VKCLogger

class SmsConsentReceiver(val presenter: OTPCheckPresenter) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts whose action the presenter's SMS filter does not match are ignored.
        if (!OTPCheckPresenter.smsFilter.matchAction(intent.action)) {
            return
        }
        val extra = intent.extras ?: return
        val status = extra[SmsRetriever.EXTRA_STATUS] as? Status ?: return
        // Only SUCCESS is acted on, and any other status code is ignored.
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val consentIntent =
                    extra.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
                // A failure to launch the intent is logged rather than thrown out of onReceive.
                runCatching {
                    // Start the consent intent for reading the SMS
                    presenter.startActivityForResultFn(consentIntent, 2)
                }.onFailure { VKCLogger.logThrowable(it) }
            }
        }
    }

}
