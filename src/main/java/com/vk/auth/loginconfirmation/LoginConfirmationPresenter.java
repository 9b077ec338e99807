package com.vk.auth.loginconfirmation;

import com.vk.auth.base.AuthPresenter;

/**
 * Presenter for a login confirmation: loads it, allows or denies it, and answers the status screen's button.
 */
public interface LoginConfirmationPresenter extends AuthPresenter<LoginConfirmationView> {

    void handleStatus(VkLoginConfirmationStatusType statusType);

    void confirm();

    void deny();

    void start();
}
