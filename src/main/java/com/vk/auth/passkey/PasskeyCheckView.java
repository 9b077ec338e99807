package com.vk.auth.passkey;

import com.vk.auth.base.AuthView2;

/**
 * Contract for showing passkey check info and for retrying the check.
 */
public interface PasskeyCheckView extends AuthView2 {

    void showCheckInfo(PasskeyDialogConfig data);

    void onRetry();
}
