/*
 * Adapts the presenter's reset into a no-argument callback for the error and cancel paths.
 */
package com.vk.auth.whitelabelsatauth

internal class ResetPresenterRef(private val presenter: WhiteLabelAuthPresenter) :
    Function0<Unit> {
    override fun invoke() {
        presenter.resetPresenter()
    }
}
