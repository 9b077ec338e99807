/*
 * A dispatchable action that does nothing with the listener it receives.
 */
package com.vk.auth.verification.checkaccess

import com.vk.auth.main.AuthResultListener

internal object IgnoreResultCallback : (AuthResultListener) -> Unit {
    override fun invoke(listener: AuthResultListener) {
    }
}
