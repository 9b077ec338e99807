/*
 * Function that tells the presenter's attached view, if there is one, to go back.
 */
package com.vk.auth.fullscreenpassword

internal class PresenterBackCallback(private val presenter: FullscreenPasswordPresenter) : () -> Unit {

    override fun invoke() {
        presenter.view?.goBack()
    }
}
