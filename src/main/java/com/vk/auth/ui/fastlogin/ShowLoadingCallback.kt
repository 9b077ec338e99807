/*
 * Subscription callback that turns the fast-login view's loading indicator on and ignores the
 * Disposable. It pairs with ActionRunnable kind 0, which turns the indicator off.
 */
package com.vk.auth.ui.fastlogin

import io.reactivex.rxjava3.disposables.Disposable

class ShowLoadingCallback(
    private val presenter: VkFastLoginPresenter,
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        (presenter.view as VkFastLoginView).showLoading(true)
    }
}
