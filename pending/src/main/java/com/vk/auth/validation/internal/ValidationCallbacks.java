package com.vk.auth.validation.internal;

import com.vk.auth.validation.PhoneValidationResult;

/**
 * Receives each stage of a validation check; every outcome except cancel, phone result and resend
 * carries the current ValidationStatus.
 */
public interface ValidationCallbacks {
    void onCancel();

    void onCheckFinished(ValidationStatus validationStatus);

    void onCheckStarted(ValidationStatus validationStatus);

    void onError(ValidationStatus validationStatus);

    void onInvalid(ValidationStatus validationStatus);

    void onPhoneResult(PhoneValidationResult phoneValidationResult, boolean z);

    void onResend(boolean z, Long l, boolean z2);

    void onValid(ValidationStatus validationStatus);
}
