/*
 * Presenter for LoginView: sets and validates the login, and handles the enter, recover, sign-up
 * and phone-check actions.
 */
package com.vk.auth.init.login;

import com.vk.auth.base.AuthPresenter;

public interface LoginPresenter extends AuthPresenter<LoginView> {

    boolean isLoginValid();

    void onPhoneCheck();

    void onEnterClick();

    void onRecoverClick();

    void onSignUpClick();

    void setLogin(String login);
}
