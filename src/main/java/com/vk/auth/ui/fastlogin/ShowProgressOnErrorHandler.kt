/*
 * On subscription, turns on the fast-login view's progress indicator, after casting the
 * presenter's view to VkFastLoginView.
 */
package com.vk.auth.ui.fastlogin

import io.reactivex.rxjava3.disposables.Disposable

internal class ShowProgressOnErrorHandler(private val presenter: VkFastLoginPresenter) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        (presenter.view as VkFastLoginView).showProgress(true)
    }

}
