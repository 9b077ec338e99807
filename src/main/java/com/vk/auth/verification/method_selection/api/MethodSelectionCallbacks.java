/*
 * Callbacks for a method selection screen: going back, or picking one VerificationMethodTypes
 * value.
 */
package com.vk.auth.verification.method_selection.api;

import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes;

public interface MethodSelectionCallbacks {
    void onBackClick();

    void onMethodSelected(VerificationMethodTypes verificationMethodTypes);
}
