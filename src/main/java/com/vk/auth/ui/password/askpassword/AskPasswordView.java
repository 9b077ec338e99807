/*
 * Extends BaseAuthView with the ask-password screen's display calls: progress on and off, back,
 * login text, forgot-password, the password form and success.
 */
package com.vk.auth.ui.password.askpassword;

import com.vk.auth.base.BaseAuthView;

public interface AskPasswordView extends BaseAuthView {
    void hideProgress();

    void onBackPressed();

    void setLogin(String str);

    void showForgotPassword();

    void showPasswordForm(String title, String hint, String error, boolean fullFormat);

    void showProgress();

    void showSuccess();
}
