/*
 * View contract for OTP verification, typed to OtpVerificationPresenter and adding no members.
 */
package com.vk.auth.verification.otp;

import com.vk.auth.verification.base.VerificationView;

public interface OtpVerificationView extends VerificationView<OtpVerificationPresenter>{
}
