/*
 * An RxJava Action that clears a loading indicator on one of three targets, chosen by the integer
 * kind given at construction. Kinds 0 and 1 cast the target to a presenter, and any other kind
 * casts it to a browser view. A target that does not match its kind makes the cast throw
 * ClassCastException.
 */
package com.vk.auth.ui.fastlogin

import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter
import com.vk.superapp.browser.ui.VkBrowserView
import io.reactivex.rxjava3.functions.Action

class ActionRunnable(
    private val kind: Int,
    private val target: Any,
) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                val presenter = target as VkFastLoginPresenter
                (presenter.view as VkFastLoginView).showLoading(false)
            }
            1 -> {
                val presenter = target as VkUiPresenter
                // Loading is hidden only while the presenter is not released, closing or paused,
                // so a late completion never reaches a view that is going away.
                if (!presenter.isReleased &&
                    !presenter.isClosing &&
                    !presenter.isPaused
                ) {
                    presenter.requireView().hideLoading()
                }
            }
            else -> {
                val view = target as VkBrowserView
                view.isLoading = false
            }
        }
    }
}
