/*
 * On subscription, and only when enabled is true, moves the presenter to the shared loading state
 * and then calls resetState.
 */
package com.vk.auth.ui.fastlogin

import io.reactivex.rxjava3.disposables.Disposable

internal class ContinueOnSuccessAction(
    private val enabled: Boolean,
    private val presenter: VkFastLoginPresenter
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        presenter.apply {
            if (enabled) {
                updateState(VkFastLoginState.LoadingState.INSTANCE)
                presenter.resetState()
            }
        }
    }
}
