/*
 * Method selector presenter for the libverify flow, bound to LibverifyMethodSelectorView and
 * adding a libverify start hook.
 */
package com.vk.auth.verification.otp.method_selector.libverify;

import com.vk.auth.verification.otp.method_selector.base.CheckMethodSelectorPresenter;

public interface LibverifyMethodSelectorContract extends CheckMethodSelectorPresenter<LibverifyMethodSelectorView> {
   void onLibverifyStart();
}
