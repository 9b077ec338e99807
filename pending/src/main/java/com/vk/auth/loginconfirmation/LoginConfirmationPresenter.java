package com.vk.auth.loginconfirmation;

import com.vk.auth.base.AuthPresenter;

/**
 * Presenter for a login confirmation: reacts to status changes, resend, skip and retry.
 */
public interface LoginConfirmationPresenter extends AuthPresenter<LoginConfirmationView> {

    void onStatusChanged(VkLoginConfirmationStatusType statusType);

    void onResendClick();

    void onSkipClick();

    void onRetryClick();
}
