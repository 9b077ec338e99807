package com.vk.auth.ui.fastlogin;

import com.vk.auth.base.AuthView;
import com.vk.auth.passkey.PasskeyAuthView;

/**
 * Fast login screen: messages, passkey prompts, and login and phone inputs.
 */
public interface FastLoginView extends AuthView, PasskeyAuthView {
    void setAlternativeAuthButtonText(String alternativeAuthButtonText);

    void setChooseCountryEnable(boolean enabled);

    void setContinueButtonEnabled(boolean enabled);

    void setLogin(String login);

    void setPhoneWithoutCode(String phone);
}
