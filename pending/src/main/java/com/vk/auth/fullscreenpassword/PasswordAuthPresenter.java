package com.vk.auth.fullscreenpassword;

import com.vk.auth.base.AuthPresenter;

/**
 * Presenter contract for password screens, generic over the view type P it drives.
 */
public interface PasswordAuthPresenter<P extends PasswordAuthView> extends AuthPresenter<P> {

    void onBackClick();

    void onPasswordChanged(String password);

    void onSubmitClick();

    void onForgotPasswordClick();

    boolean validatePassword();
}
