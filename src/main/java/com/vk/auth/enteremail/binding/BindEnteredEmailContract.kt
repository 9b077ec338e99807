package com.vk.auth.enteremail.binding

/** The e-mail code screen's presenter, as the screen calls it. */
interface BindEnteredEmailContract {

    fun attachView(view: BindEnteredEmailView)

    /** The code field's text as it is typed. */
    fun onCodeChanged(code: String)

    fun onResendClick()
}
