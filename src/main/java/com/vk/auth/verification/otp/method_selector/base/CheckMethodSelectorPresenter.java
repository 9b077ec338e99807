package com.vk.auth.verification.otp.method_selector.base;

import com.vk.auth.base.AuthPresenter;
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes;

/**
 * Presenter contract for the method selector, typed by the router it drives.
 */
public interface CheckMethodSelectorPresenter<V extends MethodSelectorRouter> extends AuthPresenter<V> {
   boolean isActive();

   void onBack();

   void onStart();

   void onStop();

   void selectMethod(VerificationMethodTypes type);

   // What the code check screen with the method selector hands its presenter besides.

   void onMethodSelected(VerificationMethodTypes type);

   void onMethodSelectionCancelled();

   void onActionButtonClick();

   void onContinueClick();
}
