package com.vk.auth.passkey;

import com.vk.auth.base.AuthPresenter;
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes;

/**
 * Screen operations the passkey check drives: progress, error, retry, success and method switch.
 */
public interface PasskeyCheckView extends AuthPresenter<PasskeyPresenter> {
    void hideProgress();

    void showError();

    void showRetry();

    void showSuccess();

    void showVerificationMethod(VerificationMethodTypes verificationMethodTypes);
}
