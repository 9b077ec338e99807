/*
 * Single-method callback that receives the ValidatePhoneData outcome of a validation.
 */
package com.vk.auth.validation;

import com.vk.auth.ValidatePhoneData;

public interface ValidationResultListener {
    void onValidated(ValidatePhoneData outcome);
}
