/*
 * Cancel action of the credential confirmation. It tracks the cancel and notifies the view, as
 * onActivityResult does for a cancelled result.
 */
package com.vk.auth.init.login

import com.vk.registration.funnels.RegistrationFunnel
import kotlin.jvm.internal.Lambda

internal class SmartLockCancelCallback(
    private val presenter: EnterLoginPresenter,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        RegistrationFunnel.trackSmartLockCanceled()
        presenter.view?.onCredentialsCancelled()
    }
}
