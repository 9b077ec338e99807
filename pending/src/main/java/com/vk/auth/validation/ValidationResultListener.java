package com.vk.auth.validation;

import com.vk.auth.ValidationOutcome;

public interface ValidationResultListener {
    void onValidated(ValidationOutcome outcome);
}
