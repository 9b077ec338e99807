/*
 * Presenter for a PasswordAuthView subtype: password edits, fill check, restore, and switching to
 * phone or login auth.
 */
package com.vk.auth.fullscreenpassword;

import com.vk.auth.base.AuthPresenter;

public interface PasswordAuthPresenter<P extends PasswordAuthView> extends AuthPresenter<P> {

    void onPhoneAuthSelected();

    void onPasswordChanged(String password);

    void onLoginAuthRequested();

    void onRestoreClicked();

    boolean isPasswordFilled();
}
