package com.google.crypto.tink.integration.android

import com.vk.auth.verification.method_selection.api.MethodSelectionCallbacks
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes

/**
 * The verification-method selector's callbacks a sign-in screen hands it: the chosen method goes to
 * [onSelected], leaving the selector back to [onBack].
 */
class MethodSelectionHandlers(
    private val onSelected: (VerificationMethodTypes) -> Unit,
    private val onBack: () -> Unit
) : MethodSelectionCallbacks {

    override fun onBackClick() = onBack()

    override fun onMethodSelected(verificationMethodTypes: VerificationMethodTypes) = onSelected(verificationMethodTypes)
}
