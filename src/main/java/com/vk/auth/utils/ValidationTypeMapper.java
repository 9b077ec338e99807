/*
 * Turns the validation type reported by a phone-validation or generic validation response into the
 * next CodeState. Both methods stamp the new state with the current wall-clock time and draw
 * delay, code length or email from the response. When the type is null or not handled, the
 * caller's existing codeState is returned unchanged, so callers can pass their current state as
 * the fallback.
 */
package com.vk.auth.utils;

import codestate.CodeState;

import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult;
import com.vk.superapp.core.api.models.VkValidateAnswer;
import com.vk.superapp.core.api.models.ValidationType;

public final class ValidationTypeMapper {
    /**
     * Handles six types, including call-reset with a supplied code, IVR and passkey; for example
     * an SMS response with codeLength 6 and delay 60 yields RepeatState(6, now, 60).
     */
    public static CodeState mapPhoneResult(VkAuthValidatePhoneResult.ValidationType validationType, CodeState codeState, VkAuthValidatePhoneResult validatePhoneResult) {
        long delay = validatePhoneResult.delay;
        long currentTimeMillis = System.currentTimeMillis();
        if (validationType != null) {
            switch (validationType) {
                case VALIDATION_TYPE_SMS:
                    return new CodeState.RepeatState(validatePhoneResult.codeLength, currentTimeMillis, delay);
                case VALIDATION_TYPE_CALL_RESET:
                    // A call-reset response that already carries the code goes straight to a
                    // CodeInputState with that code, using an empty string if the code field is
                    // null; otherwise it gets a TimedKindState from code length, time and delay.
                    if (validatePhoneResult.hasCode) {
                        String str = validatePhoneResult.code;
                        if (str == null) {
                            str = "";
                        }
                        return new CodeState.CodeInputState(str);
                    }
                    return new CodeState.TimedKindState(validatePhoneResult.codeLength, currentTimeMillis, delay);
                case VALIDATION_TYPE_PUSH:
                    // Push keeps the start time and code length but takes no delay.
                    return new CodeState.CountedState(currentTimeMillis, validatePhoneResult.codeLength);
                case VALIDATION_TYPE_IVR:
                    return new CodeState.WindowState(currentTimeMillis, delay);
                case VALIDATION_TYPE_EMAIL:
                    return new CodeState.TaggedKindState(validatePhoneResult.email, currentTimeMillis, delay, validatePhoneResult.codeLength);
                case VALIDATION_TYPE_PASSKEY:
                    // The flag is true exactly when the response carries no passkey.
                    return new CodeState.FlagState(validatePhoneResult.passkey == null);
                default:
                    return codeState;
            }
        }
        return codeState;
    }

    /**
     * Same mapping for the generic ValidationType, limited to SMS, call-reset, push and email;
     * call-reset here never looks for a supplied code, and any other type keeps codeState.
     */
    public static CodeState mapValidationResult(ValidationType validationType, CodeState codeState, VkValidateAnswer validationInfo) {
        long delay = validationInfo.delay;
        long currentTimeMillis = System.currentTimeMillis();
        if (validationType != null) {
            switch (validationType) {
                case SMS:
                    return new CodeState.RepeatState(validationInfo.codeLength, currentTimeMillis, delay);
                case CALL_RESET:
                    return new CodeState.TimedKindState(validationInfo.codeLength, currentTimeMillis, delay);
                case PUSH:
                    return new CodeState.CountedState(currentTimeMillis, validationInfo.codeLength);
                case EMAIL:
                    return new CodeState.TaggedKindState(validationInfo.email, currentTimeMillis, delay, validationInfo.codeLength);
                default:
                    return codeState;
            }
        }
        return codeState;
    }
}
