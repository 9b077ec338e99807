/*
 * RxJava Action that hides the fast-login view's progress indicator when run.
 */
package com.vk.auth.ui.fastlogin

import io.reactivex.rxjava3.functions.Action

class HideProgressRunnable(
    @JvmField val presenter: VkFastLoginPresenter
) : Action {

    override fun run() {
        (presenter.view as VkFastLoginView).setProgressVisible(false)
    }
}
