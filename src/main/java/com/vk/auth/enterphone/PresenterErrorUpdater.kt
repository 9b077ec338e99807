/*
 * Deferred action that maps the stored error with the presenter's context and shows it on the
 * view, skipping this when the view is null.
 */
package com.vk.auth.enterphone

import com.vk.auth.utils.VkErrorMapper

import kotlin.jvm.internal.Lambda

internal class PresenterErrorUpdater(
    private val presenter: EnterPhonePresenter,
    private val error: Throwable
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (this.presenter.view as EnterPhoneView?)?.showAuthError(
            VkErrorMapper.toVkError(this.presenter.context, this.error, false)
        )
    }
}
