package com.vk.auth.existingprofile;

import com.vk.auth.base.CommonErrorAuthView;

/**
 * View contract for the existing-profile screen: shows a login and toggles progress.
 */
public interface ExistingProfileView extends CommonErrorAuthView {

    void showLogin(String login);

    void showProgress();

    void hideProgress();

    /** Shows the progress of a sign-in running, or hides it. */
    void showProgress(boolean isVisible);

    /** Hides the error shown under the password. */
    void clearErrors();

    /** Shows [error] under the password. */
    void showError(String error);

    /** The account's [login] and the text typed ([enteredLogin], none to empty the field). */
    void setLoginFields(String login, String enteredLogin);

    /** Leaves the screen, as the back button does. */
    void goBack();
}
