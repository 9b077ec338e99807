package com.vk.auth.enteremail.binding

import com.vk.auth.base.AuthView

/** The e-mail code screen, as BindEnteredEmailPresenter reports to it. */
interface BindEnteredEmailView : AuthView {

    /** A wrong code: the field empties and says so. */
    fun clearCode()

    fun showEmail(email: String)

    fun showKeyboard()

    /** The wait before another code may be asked for, as mm:ss; null when it is over. */
    fun showTimer(time: String?)

    fun setCode(code: String)

    fun setResendVisible(visible: Boolean)
}
