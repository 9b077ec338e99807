package com.vk.auth.existingprofile;

import com.vk.auth.base.AuthView;

/**
 * View contract for the existing-profile screen: shows a login and toggles progress.
 */
public interface ExistingProfileView extends AuthView {

    void showLogin(String login);

    void showProgress();

    void hideProgress();
}
