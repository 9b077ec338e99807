/*
 * VerificationView fixed to EmailVerificationPresenter, with no extra members.
 */
package com.vk.auth.verification.email;

import com.vk.auth.verification.base.VerificationView;

public interface EmailVerificationView extends VerificationView<EmailVerificationPresenter> {
}
