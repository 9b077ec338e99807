/*
 * Invoking this callback calls onPresenterAction on the presenter's view, and does nothing when
 * that view is null.
 */
package com.vk.auth.verification.otp.method_selector.libverify

import kotlin.jvm.functions.Function0

internal class PresenterViewCallback(private val presenter: LibverifyMethodSelectorPresenter) : Function0<Unit> {

    override fun invoke() {
        (presenter.view as LibverifyMethodSelectorView?)?.onPresenterAction()
    }
}
