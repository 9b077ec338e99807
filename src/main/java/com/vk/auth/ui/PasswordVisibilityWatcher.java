/*
 * Text watcher that keeps a password view's toggle in step with whether the password text is
 * currently masked.
 */
package com.vk.auth.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;

public final class PasswordVisibilityWatcher implements TextWatcher {

    public final VkAuthPasswordView passwordView;

    public PasswordVisibilityWatcher(VkAuthPasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        VkAuthPasswordView view = passwordView;
        // Before each edit the toggle is checked exactly when the field lacks a
        // PasswordTransformationMethod; for example, a null transformation means shown text and a
        // checked toggle.
        view.passwordToggle.setChecked(!(passwordView.passwordEditText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
