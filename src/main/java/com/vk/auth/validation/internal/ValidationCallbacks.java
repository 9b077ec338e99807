package com.vk.auth.validation.internal;

import com.vk.auth.validation.PhoneValidationResult;

/**
 * Receives each stage of a validation check; every outcome except cancel, phone result and resend
 * carries the current ValidationDetails.
 */
public interface ValidationCallbacks {
    void release();

    void openValidationInfo(ValidationDetails validationStatus);

    void showPhoneValidation(ValidationDetails validationStatus);

    void onSkipBehaviour(ValidationDetails validationStatus);

    void unlinkPhone(ValidationDetails validationStatus);

    void onValidationResult(PhoneValidationResult phoneValidationResult, boolean z);

    void requestValidationCheck(boolean z, Long l, boolean z2);

    void onResendRequested(ValidationDetails validationStatus);
}
