package com.vk.auth.init.loginpass;

import com.vk.auth.base.AuthView;

import kotlin.jvm.functions.Function0;

import zd.A_2;

/**
 * View for entering a login and password; terms and privacy links get separate callbacks.
 */
public interface EnterLoginPasswordView extends AuthView {

    void showPasswordHint();

    void showTerms(Function0<A_2> onTermsClick, Function0<A_2> onPrivacyClick);

    void hideKeyboard();
}
