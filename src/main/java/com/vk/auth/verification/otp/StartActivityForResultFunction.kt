/*
 * Starts an activity for result on the receiver. Variant 0 casts it to OTPCheckFragment and any
 * other variant casts it to LibverifyCheckMethodSelectorFragment, so a mismatched receiver throws
 * ClassCastException.
 */
package com.vk.auth.verification.otp

import android.content.Intent
import com.vk.auth.verification.otp.method_selector.libverify.LibverifyCheckMethodSelectorFragment

class StartActivityForResultFunction(val variant: Int, val receiver: Any) :  (Intent, Int) -> Unit {
        override fun invoke(intent: Intent, requestCode: Int) =
            when(variant) {
                0 -> (receiver as OTPCheckFragment).startActivityForResult(intent, requestCode)
                else -> (receiver as LibverifyCheckMethodSelectorFragment).startActivityForResult(intent, requestCode)
            }
}
