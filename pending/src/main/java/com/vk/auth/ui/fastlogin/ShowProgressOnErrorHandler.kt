package com.vk.auth.ui.fastlogin

import fd.c_2

internal class ShowProgressOnErrorHandler(private val presenter: VkFastLoginPresenter) : (c_2) -> Unit {

    /**
     * Shows progress when subscribed, the same as ShowProgressHandler.
     */
    override fun invoke(disposable: c_2) {
        (presenter.view as VkFastLoginView).showProgress(true)
    }

}
