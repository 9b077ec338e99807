/*
 * Method selector view for the libverify flow, extended with a permission request that reports its
 * outcome through two callbacks.
 */
package com.vk.auth.verification.otp.method_selector.libverify;

import com.vk.auth.verification.otp.method_selector.base.MethodSelectorRouter;

import kotlin.jvm.functions.Function0;

public interface LibverifyMethodSelectorView extends MethodSelectorRouter {
   void showPermissionRequest(Function0 onGranted, Function0 onDenied);
}
