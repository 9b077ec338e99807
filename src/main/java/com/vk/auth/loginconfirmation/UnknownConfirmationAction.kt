/*
 * A no-argument callback that shows the unknown-confirmation status on the presenter's view, and
 * does nothing when no view is attached.
 */
package com.vk.auth.loginconfirmation

import kotlin.jvm.internal.Lambda

internal class UnknownConfirmationAction(
    internal val presenter: VkLoginConfirmationPresenter
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val view = presenter.view as LoginConfirmationView?
        view?.showStatus(VkLoginConfirmationStatusType.UNKNOWN_CONFIRMATION)
    }
}
