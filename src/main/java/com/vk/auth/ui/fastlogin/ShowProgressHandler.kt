/*
 * On subscription, shows the progress indicator on the fast-login view. The view must be a
 * VkFastLoginView, or the cast throws.
 */
package com.vk.auth.ui.fastlogin

import io.reactivex.rxjava3.disposables.Disposable

internal class ShowProgressHandler(
    private val presenter: VkFastLoginPresenter
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        presenter.apply {
            (view as VkFastLoginView).showProgress(true)
        }
    }
}
