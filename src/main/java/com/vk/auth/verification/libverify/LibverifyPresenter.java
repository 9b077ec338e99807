/*
 * Extends VerificationPresenter with a setter that takes two Function0 actions for the permission
 * outcome.
 */
package com.vk.auth.verification.libverify;

import com.vk.auth.verification.base.VerificationPresenter;

import kotlin.jvm.functions.Function0;

public interface LibverifyPresenter extends VerificationPresenter {
    void setPermissionActions(Function0 function0, Function0 function02);
}
