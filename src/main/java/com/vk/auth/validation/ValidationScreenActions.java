/*
 * Declares the steps a validation flow can ask its screen host for: finishing with details,
 * requiring an email, fullscreen error, offer or success screens, phone validation, and a
 * validation error with a fullscreen flag.
 */
package com.vk.auth.validation;

import com.vk.auth.screendata.CreateVkEmailRequiredData;
import com.vk.auth.validation.internal.ValidationDetails;

public interface ValidationScreenActions {
    void onValidationFinished(ValidationDetails details);

    void showEmailRequired(CreateVkEmailRequiredData createVkEmailRequiredData);

    void showFullscreenError(FullscreenErrorData errorData);

    void showFullscreenOffer(ValidationOfferData offerData);

    void showFullscreenSuccess(PassportData passportData);

    void showPhoneValidation(phonevalidation.PhoneValidationRequest request);

    void showValidationError(ValidatePhoneResultBase validatePhoneResultBase, boolean fullscreen);
}
