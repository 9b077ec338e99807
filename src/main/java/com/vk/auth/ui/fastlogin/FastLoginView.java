/*
 * Fast-login view contract that combines message and passkey screens with setters for login,
 * phone, country choice and buttons.
 */
package com.vk.auth.ui.fastlogin;

import com.vk.auth.base.AuthMessageView;
import com.vk.auth.passkey.PasskeyAuthView;

public interface FastLoginView extends AuthMessageView, PasskeyAuthView {
    void setAlternativeAuthButtonText(String alternativeAuthButtonText);

    void setChooseCountryEnable(boolean enabled);

    void setContinueButtonEnabled(boolean enabled);

    void setLogin(String login);

    void setPhoneWithoutCode(String phone);
}
