/*
 * View for entering a login and password: fills and focuses the fields, shows a hint, an
 * incorrect-login state and loading, and opens a confirm dialog that runs either the confirmed or
 * the canceled callback.
 */
package com.vk.auth.init.loginpass;

import com.vk.auth.base.AuthView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public interface EnterLoginPasswordView extends AuthView {

    void showPasswordHint();

    void showTerms(Function0<Unit> onTermsClick, Function0<Unit> onPrivacyClick);

    void hideKeyboard();

    void fillCredentials(String login, String password);

    void focusLogin();

    void setLoginLoading(boolean isLoading);

    void showIncorrectLogin();

    void showConfirmDialog(Function0<Unit> confirmed, Function0<Unit> canceled);
}
