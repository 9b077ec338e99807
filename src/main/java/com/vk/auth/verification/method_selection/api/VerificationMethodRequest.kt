/*
 * Holds the sid, the login and a verification method type that may be null.
 */
package com.vk.auth.verification.method_selection.api

import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes

class VerificationMethodRequest(
    val sid: String,
    val login: String,
    val methodType: VerificationMethodTypes?
)
