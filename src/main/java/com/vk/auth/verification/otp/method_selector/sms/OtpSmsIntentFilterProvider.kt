/*
 * Builds the intent filter for the Play services SMS retriever broadcast action, which
 * OtpSmsController creates lazily.
 */
package com.vk.auth.verification.otp.method_selector.sms

import android.content.IntentFilter
import kotlin.jvm.functions.Function0

internal object OtpSmsIntentFilterProvider : Function0<IntentFilter> {

    override fun invoke(): IntentFilter {
        return IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
    }
}
