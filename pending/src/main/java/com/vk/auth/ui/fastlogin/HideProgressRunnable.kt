package com.vk.auth.ui.fastlogin

import functions.ActionRunnable

class HideProgressRunnable(
    @JvmField val presenter: VkFastLoginPresenter
) : ActionRunnable {

    /**
     * Throws ClassCastException if the presenter's view is not a VkFastLoginView.
     */
    override fun run() {
        (presenter.view as VkFastLoginView).setProgressVisible(false)
    }
}
