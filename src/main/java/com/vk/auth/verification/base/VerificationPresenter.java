/*
 * Declares the code verification contract: lifecycle calls, code entry, resend and retry, error
 * display, and an Observable of TextChangeEvent values.
 */
package com.vk.auth.verification.base;

import com.vk.auth.base.CommonErrorAuthView;

import codestate.CodeState;

import textchanges.TextChangeEvent;

import io.reactivex.rxjava3.core.Observable;

public interface VerificationPresenter extends CommonErrorAuthView {
    Observable<TextChangeEvent> getCodeStatsObservable();

    void onBackClick();

    void onCodeEntered(String str);

    void onDestroy();

    void onResendClick();

    void onRetry();

    void onStart();

    void onStop();

    void setResendEnabled(boolean z);

    void showError(CodeState codeState);

    void showMessage2(String str);

    void verifyCode(String str, boolean z, boolean z2);

    public static final class DefaultImpls {

        /**
         * Fills in default arguments: bit 2 of i2 resets verificationStarted to false and bit 4
         * resets retry, so i2 = 6 gives verifyCode(code, false, false) whatever was passed, while
         * i2 = 0 keeps both values.
         */
        public static void verifyCode(VerificationPresenter presenter, String code, boolean verificationStarted, boolean retry, int i2) {
            if ((i2 & 2) != 0) {
                verificationStarted = false;
            }
            if ((i2 & 4) != 0) {
                retry = false;
            }
            presenter.verifyCode(code, verificationStarted, retry);
        }
    }
}
