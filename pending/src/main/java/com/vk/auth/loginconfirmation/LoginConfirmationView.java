package com.vk.auth.loginconfirmation;

import com.vk.auth.base.AuthBaseView;

import java.util.ArrayList;

/**
 * View for a pending login confirmation: its details, one method per outcome state, and loading.
 */
public interface LoginConfirmationView extends AuthBaseView {

    void showDetails(String code, String clientName, String description);

    void showWaiting();

    void showConfirmed();

    void showExpired();

    void showCancelled();

    void showTimeout();

    void showRejected();

    void showStatus(VkLoginConfirmationStatusType statusType);

    void showStatusList(ArrayList statusTypes);

    void hideLoading();
}
