/*
 * Agree action of the credential confirmation. It applies the chosen credential, which fills the
 * login and starts an account check.
 */
package com.vk.auth.init.login

import kotlin.jvm.internal.Lambda
import auth.model.VkAuthCredentials

internal class SmartLockAgreeCallback(
    private val presenter: EnterLoginPresenter,
    private val credential: VkAuthCredentials,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        presenter.applyCredentials(credential)
    }
}
