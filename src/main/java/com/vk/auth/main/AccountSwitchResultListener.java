/*
 * Result listener that also switches to an AuthAccount and reports the end through the nested
 * OnCompleteListener.
 */
package com.vk.auth.main;

import account.AuthAccount;

public interface AccountSwitchResultListener extends AuthResultListener {

    void switchAccount(final AuthAccount account, final OnCompleteListener listener);

    public interface OnCompleteListener {

        void onComplete();
    }
}
