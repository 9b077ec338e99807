/*
 * Adds an access granted outcome and an access denied outcome that carries a string to
 * VerificationPresenter.
 */
package com.vk.auth.verification.checkaccess;

import com.vk.auth.verification.base.VerificationPresenter;

public interface CheckAccessView extends VerificationPresenter {
    void onAccessGranted();

    void showAccessDenied(String str);
}
