/*
 * View for a password screen: public login, password field and its error, submit loading, recovery
 * and back.
 */
package com.vk.auth.fullscreenpassword;

import com.vk.auth.base.CommonErrorAuthView;

public interface PasswordAuthView extends CommonErrorAuthView {

    void showPublicLogin(String login, boolean useLogin);

    void hideLogin();

    void setPassword(String password);

    void setSubmitLoading(boolean isLoading);

    void showPasswordError();

    void hidePasswordError();

    void showPasswordRecovery();

    void goBack();
}
