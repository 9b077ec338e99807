/*
 * View for the login screen: moves to sign-up, SMS, password or alternative login, and shows
 * errors and a retry state. It also shows terms with separate callbacks for the terms and privacy
 * clicks, and hides the loader and keyboard.
 */
package com.vk.auth.init.login;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import com.vk.auth.base.AuthView;

public interface LoginView extends AuthView {

    void showSignUp();

    void showSmsScreen();

    void showAlternativeLogin();

    void showPasswordScreen();

    void setLogin(String login);

    void showError(String message);

    void showTerms(Function0<Unit> onTermsClick, Function0<Unit> onPrivacyClick);

    void hideLoader();

    void hideKeyboard();

    void showUserNotFound();

    void showNoAvailableFactors();

    void showRetryError();
}
