package com.vk.auth.ui.fastlogin;

import com.vk.auth.ValidationResult;

public final class FastLoginValidationAdapter implements FastLoginValidationListener {

    public final VkFastLoginView view;

    public FastLoginValidationAdapter(VkFastLoginView view) {
        this.view = view;
    }

    @Override
    public void onValidated(ValidationResult result) {
        // Forwards each result to whatever validationHandler the view holds at call time.
        view.validationHandler.onValidated(result);
    }
}
