package com.vk.auth.verification.method_selection.impl

import android.content.Context
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes

/**
 * The method list's texts: [context] reads the method names, and [formatValue] gives the line under
 * a method's name, the value the server sent for it (the masked phone or address, the device).
 */
class MethodTitleFormatter(val context: Context) {
    fun formatValue(type: VerificationMethodTypes, value: String): String = value
}
