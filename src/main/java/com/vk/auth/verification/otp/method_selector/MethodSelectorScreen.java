/*
 * Fixes the method selector presenter contract to the base MethodSelectorRouter as its view type
 * and declares nothing further.
 */
package com.vk.auth.verification.otp.method_selector;

import com.vk.auth.verification.otp.method_selector.base.CheckMethodSelectorPresenter;
import com.vk.auth.verification.otp.method_selector.base.MethodSelectorRouter;

public interface MethodSelectorScreen extends CheckMethodSelectorPresenter<MethodSelectorRouter>{
}
