/*
 * Adds no members to VerificationPresenter; it only names the email variant.
 */
package com.vk.auth.verification.email;

import com.vk.auth.verification.base.VerificationPresenter;

public interface EmailVerificationPresenter extends VerificationPresenter {
}
