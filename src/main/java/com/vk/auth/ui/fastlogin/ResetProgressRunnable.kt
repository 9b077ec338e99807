/*
 * RxJava Action with the same effect: when run, it hides the fast-login progress indicator.
 */
package com.vk.auth.ui.fastlogin

import io.reactivex.rxjava3.functions.Action

class ResetProgressRunnable(
    @JvmField val presenter: VkFastLoginPresenter
) : Action {

    override fun run() {
        (presenter.view as VkFastLoginView).setProgressVisible(false)
    }
}
