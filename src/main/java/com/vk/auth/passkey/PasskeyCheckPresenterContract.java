package com.vk.auth.passkey;

import com.vk.auth.base.AuthPresenter;
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes;

/**
 * What the passkey check screen asks of its presenter: start the check, retry it, take the
 * alternative or the no-access way, or go on with a chosen verification method.
 */
public interface PasskeyCheckPresenterContract extends AuthPresenter<PasskeyCheckView> {
    void startPasskeyCheck();

    void onNoAccessClick();

    void onAlternativeClick();

    void onRetryClick();

    void onVerificationMethodSelected(VerificationMethodTypes verificationMethodTypes);
}
