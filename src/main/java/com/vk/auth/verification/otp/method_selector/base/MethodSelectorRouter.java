/*
 * Declares what the method selector screen offers its presenter: showing the selected method, code
 * input events, rendering code state, errors, loading and keyboard control. DefaultImpls lets
 * callers of verifyCode leave out its flags by passing a bit mask.
 */
package com.vk.auth.verification.otp.method_selector.base;

import com.vk.auth.base.CommonErrorAuthView;
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes;

import codestate.CodeState;
import codestate.MethodSelectorItem;

import textchanges.TextChangeEvent;

import io.reactivex.rxjava3.core.Observable;

public interface MethodSelectorRouter extends CommonErrorAuthView {
   void showSelectedMethod(VerificationMethodTypes type);

   void close();

   void showError();

   void hideKeyboard();

   void showKeyboard();

   Observable<TextChangeEvent> codeChangeEvents();

   void setCodeState(CodeState codeState);

   /**
    * Through DefaultImpls, both auto and silent fall back to false when left out.
    */
   void verifyCode(String code, boolean auto, boolean silent);

   void clearCode();

   void showMessage(String message);

   void showMethods();

   void hideMethods();

   // What the code check screen with the method selector offers its presenter besides.

   void showMethodSelector(VerificationMethodTypes methodTypes);

   void goBack();

   void resetButtons();

   void createTitlesController();

   void clearErrors();

   Observable<TextChangeEvent> observeCode();

   void renderCodeState(MethodSelectorItem codeState);

   void showError(String errorText, boolean isCheckError, boolean nonCheckError);

   void refreshCodeView();

   void setCode(String value);

   void showLoading();

   void showRetryButton();

   /**
    * Lets a caller leave flags unset by passing a mask instead of their values.
    */
   public static final class DefaultImpls {
      // Bits 2 and 4 of the mask select the default value for the flags
      public static void verifyCode(MethodSelectorRouter router, String code, boolean auto, boolean silent, int mask) {
         // Example: mask 6 sets both flags to false, mask 2 resets only auto, and mask 0 keeps
         // both as passed.
         if ((mask & 2) != 0) {
            auto = false;
         }

         if ((mask & 4) != 0) {
            silent = false;
         }

         // The code string is passed through unchanged; only the two flags can be replaced.
         router.verifyCode(code, auto, silent);
      }
   }
}
