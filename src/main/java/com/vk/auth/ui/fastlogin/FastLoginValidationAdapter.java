/*
 * Forwards validation results from the fast-login flow to the view's validationHandler.
 */
package com.vk.auth.ui.fastlogin;

import com.vk.auth.ValidatePhoneData;

public final class FastLoginValidationAdapter implements FastLoginValidationListener {

    public final VkFastLoginView view;

    public FastLoginValidationAdapter(VkFastLoginView view) {
        this.view = view;
    }

    @Override
    public void onValidated(ValidatePhoneData result) {
        view.validationHandler.onValidated(result);
    }
}
