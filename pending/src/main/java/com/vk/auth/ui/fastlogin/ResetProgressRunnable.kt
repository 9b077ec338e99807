package com.vk.auth.ui.fastlogin

import functions.ActionRunnable

class ResetProgressRunnable(
    @JvmField val presenter: VkFastLoginPresenter
) : ActionRunnable {

    /**
     * Behaves exactly like HideProgressRunnable; the view must be a VkFastLoginView.
     */
    override fun run() {
        (presenter.view as VkFastLoginView).setProgressVisible(false)
    }
}
