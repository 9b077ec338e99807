/*
 * Holds three things an SMS retriever request needs, as given: the method selector view, a
 * callback taking a result Intent and an integer, and a client object.
 */
package com.vk.auth.verification.otp.method_selector.sms;

import android.content.Intent;

import com.google.android.gms.internal.measurement.i2_2;
import com.vk.auth.verification.otp.method_selector.MethodSelectorView2;

import kotlin.jvm.functions.Function2;

import zd.A_2;

public final class SmsRetrieverRequest {
   public final i2_2 client;
   public final Function2<Intent, Integer, A_2> onResult;
   public final MethodSelectorView2 view;

   public SmsRetrieverRequest(MethodSelectorView2 view, Function2<? super Intent, ? super Integer, A_2> onResult, i2_2 client) {
      this.view = view;
      // The unchecked cast only narrows the declared wildcard type; generics are erased, so
      // nothing is checked at runtime.
      this.onResult = (Function2<Intent, Integer, A_2>) onResult;
      this.client = client;
   }
}
