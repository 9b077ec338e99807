package com.vk.auth.verification.otp.method_selector.data

import kotlinx.parcelize.Parcelize

/** The method a code check with the method selector starts with (its "verificationMethod" argument). */
@Parcelize
class VerificationMethodState(val type: VerificationMethodTypes) : MethodSelectorRepository
