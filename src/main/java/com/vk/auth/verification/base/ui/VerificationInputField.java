/*
 * Contract for a verification input that wraps an AppCompatEditText, with emptiness, focus and
 * validity checks plus enabled, error and text setters.
 */
package com.vk.auth.verification.base.ui;

import androidx.appcompat.widget.AppCompatEditText;

public interface VerificationInputField {
    AppCompatEditText getEditText();

    int getInputType();

    boolean isEmpty();

    boolean isFocused();

    boolean isValid();

    void setEnabled(boolean z);

    void setErrorState(boolean z);

    void setText(String str);
}
