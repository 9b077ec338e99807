/*
 * An RxJava Action whose run step depends on variant: 0 clears the button loading state on the
 * confirmation presenter's view, if one is attached, and any other value dismisses a progress
 * dialog holder.
 */
package com.vk.auth.loginconfirmation

import com.vk.superapp.core.ui.ProgressDialogHolder

class ActionRunnable(
    @JvmField val variant: Int,
    @JvmField val target: Any?
) : io.reactivex.rxjava3.functions.Action {

    override fun run() {
        when (variant) {
            0 -> {
                // target must have the type this variant expects, or the cast throws
                // ClassCastException.
                val presenter = target as VkLoginConfirmationPresenter
                val view = presenter.view as LoginConfirmationView?
                view?.resetButtonsLoading()
            }
            else -> {
                val dialogHolder = target as ProgressDialogHolder
                dialogHolder.dismiss()
            }
        }
    }
}
