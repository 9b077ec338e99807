/*
 * An Rx Action that, when run, tells the presenter's view to show success.
 */
package com.vk.auth.ui.password.askpassword

import io.reactivex.rxjava3.functions.Action

class PasswordPresenterRunnable(val presenter: VkAskPasswordPresenter) : Action {
    override final fun run() {
        presenter.view.showSuccess()
    }

}
