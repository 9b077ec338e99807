/*
 * Holds the app context, the consent-intent callback, a lazily built SMS-retrieved intent filter
 * and the receiver that reads all three.
 */
package com.vk.auth.verification.otp.method_selector.sms

import android.content.Context
import android.content.Intent

internal class OtpSmsController(
    appContext: Context,
    onConsentIntent: (Intent) -> Unit
) {

    val context = appContext
    val onConsentIntent = onConsentIntent
    val intentFilter = lazy(OtpSmsIntentFilterProvider::invoke)
    val receiver = SmsRetrieverReceiver(this)
}
