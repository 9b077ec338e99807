/*
 * Screen contract bound to a verification presenter type V, covering progress, loading, active
 * state and display of a code and a phone string.
 */
package com.vk.auth.verification.base;

import com.vk.auth.base.AuthPresenter;

public interface VerificationView<V extends VerificationPresenter> extends AuthPresenter<V> {
    void hideProgress();

    boolean isActive();

    void setLoading(boolean z);

    void showCode(String str);

    void showPhone(String str);

    void showProgress();
}
