/*
 * Declares the five no-argument actions the ask-password screen can trigger.
 */
package com.vk.auth.ui.password.askpassword;

public interface AskPasswordActions {
    void finish();

    void onForgotPasswordClicked();

    void onLoginStarted();

    void onNextClicked();

    void onPasswordCleared();
}
