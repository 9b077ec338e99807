/*
 * Binds VerificationView to CheckAccessView and declares nothing else.
 */
package com.vk.auth.verification.checkaccess;

import com.vk.auth.verification.base.VerificationView;

public interface CheckAccessScreen extends VerificationView<CheckAccessView> {
}
