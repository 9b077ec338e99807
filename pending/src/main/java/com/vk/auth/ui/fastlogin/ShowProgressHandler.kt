package com.vk.auth.ui.fastlogin

import fd.c_2

internal class ShowProgressHandler(
    private val presenter: VkFastLoginPresenter
) : (c_2) -> Unit {

    /**
     * Runs on subscription and only shows progress. The disposable is not kept.
     */
    override fun invoke(disposable: c_2) {
        presenter.apply {
            (view as VkFastLoginView).showProgress(true)
        }
    }
}
