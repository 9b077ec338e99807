package com.vk.auth.base

/** A view that shows a sign-in message, alone or with its error code. */
interface AuthMessageView {

    fun showMessage(message: String)

    fun showMessageWithCode(message: String, code: Int?)
}
