/*
 * Stateless callback for a dismissed credential chooser. It records the cancellation in the
 * registration funnel and writes a verbose log.
 */
package com.vk.auth.ui.fastlogin

import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger

internal object CredentialSelectionClosedAction : () -> Unit {

    override fun invoke() {
        RegistrationFunnel.trackSmartLockCanceled()
        VKCLogger.logVerbose("[FastLoginPresenter] Credential selection has been closed")
    }
}
