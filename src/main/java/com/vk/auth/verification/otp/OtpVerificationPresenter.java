/*
 * Presenter type for the OTP verification screen, adding nothing to VerificationPresenter.
 */
package com.vk.auth.verification.otp;

import com.vk.auth.verification.base.VerificationPresenter;

public interface OtpVerificationPresenter extends VerificationPresenter{
}
