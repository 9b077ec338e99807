/*
 * Converts the error with h_2.a and, unless its d flag is set, hands its a value to the view's f
 * or K, chosen by b.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.utils.h_2

class ShowErrorAction(
    private val presenter: VkFastLoginPresenter,
    private val error: Throwable
) : () -> Unit {

    override fun invoke() {
        val view = presenter.b as VkFastLoginView
        val vKError = h_2.a(presenter.a, error, false)
        if (!vKError.d) {
            if (vKError.b) {
                view.f(vKError.a)
            } else {
                view.K(vKError.a, null)
            }
        }
    }
}
