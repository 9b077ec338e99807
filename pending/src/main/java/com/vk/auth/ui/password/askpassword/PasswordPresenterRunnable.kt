package com.vk.auth.ui.password.askpassword

import functions.ActionRunnable

class PasswordPresenterRunnable(val presenter: VkAskPasswordPresenter) : ActionRunnable {
    override final fun run() {
        // Only asks the presenter's view to show success; no other state changes.
        presenter.view.showSuccess()
    }

}
