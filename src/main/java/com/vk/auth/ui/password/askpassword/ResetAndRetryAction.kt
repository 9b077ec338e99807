/*
 * Retries the step in three stages: it records the retry in the registration funnel, clears the
 * presenter's sentResult flag, then asks the callback to retry.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.registration.funnels.RegistrationFunnel

internal class ResetAndRetryAction(val presenter: VkAskPasswordPresenter) : Function0<Unit> {
    override final fun invoke() {
        RegistrationFunnel.onRetry()
        presenter.sentResult = false
        presenter.callback.retry()
    }

}
