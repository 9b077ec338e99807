/*
 * Shows a two-button dialog through the presenter's view, with texts from presenter string
 * resources and yes, no, cancel and dismiss callbacks that each hold the same presenter.
 */
package com.vk.auth.verification.otp.method_selector.base

import com.vk.auth.R

internal class ShowConfirmDialogAction(
    private val presenter: BaseCheckMethodSelectorPresenter<MethodSelectorRouter>
) : Function0<Unit> {
    override fun invoke() {
        // When the view is null, invoke does nothing.
        presenter.view?.let {
            it.showDialog(
                presenter.getString(R.string.vk_confirmation_cancel_title),
                presenter.getString(R.string.vk_confirmation_cancel_desc),
                presenter.getString(R.string.vk_confirmation_cancel_positive_btn),
                ConfirmResultYesAction(presenter),
                presenter.getString(R.string.vk_confirmation_cancel_negative_btn),
                ConfirmResultNoAction(presenter),
                false,
                ConfirmResultCancelAction(presenter),
                ConfirmResultDismissAction(presenter)
            )
        }
    }
}
