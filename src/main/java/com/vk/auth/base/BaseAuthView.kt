package com.vk.auth.base

import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate

/** A sign-in screen that shows the common API errors and a message of its own for the rest. */
interface BaseAuthView : MvpView {

    /** Shows the common API errors on this screen. */
    fun createErrorViewDelegate(): DefaultCommonApiErrorViewDelegate

    /** Shows [text] as the screen's error. */
    fun showErrorMessage(text: String)
}
