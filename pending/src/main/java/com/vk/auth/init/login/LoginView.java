package com.vk.auth.init.login;

import kotlin.jvm.functions.Function0;

import zd.A_2;

import com.vk.auth.base.AuthBaseView;

/**
 * View contract for the login screen, covering navigation targets, errors and the loader.
 */
public interface LoginView extends AuthBaseView {

    void showSignUp();

    void showSmsScreen();

    void showAlternativeLogin();

    void showPasswordScreen();

    void setLogin(String login);

    void showError(String message);

    /**
     * Takes separate click callbacks, one for the terms link and one for the privacy link.
     */
    void showTerms(Function0<A_2> onTermsClick, Function0<A_2> onPrivacyClick);

    void hideLoader();

    void hideKeyboard();
}
