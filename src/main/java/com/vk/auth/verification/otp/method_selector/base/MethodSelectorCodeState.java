/*
 * Reads a saved code state back out of a Bundle.
 */
package com.vk.auth.verification.otp.method_selector.base;

import android.os.Bundle;

import codestate.CodeState;

public final class MethodSelectorCodeState {
   public static Object restoreCodeState(Bundle bundle) {
      // Returns null when the key is absent; this typed getParcelable overload exists only from
      // API 33.
      return bundle.getParcelable("VkAuthLib_codeState", CodeState.class);
   }
}
