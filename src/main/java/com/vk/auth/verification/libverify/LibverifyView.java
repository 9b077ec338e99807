/*
 * VerificationView for LibverifyPresenter plus one readiness notification, onLibverifyReady.
 */
package com.vk.auth.verification.libverify;

import com.vk.auth.verification.base.VerificationView;

public interface LibverifyView extends VerificationView<LibverifyPresenter> {
    void onLibverifyReady();
}
