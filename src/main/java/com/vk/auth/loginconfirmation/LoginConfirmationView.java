package com.vk.auth.loginconfirmation;

import com.vk.auth.base.AuthView;

import java.util.ArrayList;

/**
 * View for a pending login confirmation: the user and the sign-in's details, one status screen per
 * outcome, and loading.
 */
public interface LoginConfirmationView extends AuthView {

    void showInfoItems(ArrayList<InfoItem> items);

    void showAllowLoading();

    void showDenyLoading();

    void showLoading();

    void resetButtonsLoading();

    void showUserInfo(String image, String username, String city);

    void showStatus(VkLoginConfirmationStatusType statusType);

    void hideStatus();

    void showErrorState();

    void goBack();
}
