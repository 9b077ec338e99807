package com.vk.auth.verification.otp.method_selector.base;

import android.os.Bundle;

import codestate.MutableVersionedList;

public final class MethodSelectorCodeState {
   public static Object restoreCodeState(Bundle bundle) {
      // Reads the code state saved under this key and returns null when the bundle holds none.
      return bundle.getParcelable("VkAuthLib_codeState", MutableVersionedList.class);
   }
}
