package com.vk.auth.fullscreenpassword;

import com.vk.auth.base.AuthBaseView;

/**
 * View contract for a password screen: login, password field, errors and navigation.
 */
public interface PasswordAuthView extends AuthBaseView {

    void showLogin(String login, boolean isPhone);

    void setPassword(String password);

    void setPasswordVisible(boolean visible);

    void showWrongPassword();

    void showForgotPassword();

    void showNextStep();

    void hideKeyboard();
}
