/*
 * Password presenter bound to MethodSelectorPasswordView that also takes a chosen
 * VerificationMethodTypes value and a request to update methods.
 */
package com.vk.auth.fullscreenpassword.method_selector;

import com.vk.auth.fullscreenpassword.PasswordAuthPresenter;
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes;

public interface MethodSelectorPasswordPresenter extends PasswordAuthPresenter<MethodSelectorPasswordView> {

    void onMethodSelected(VerificationMethodTypes code);

    void onMethodsUpdate();
}
