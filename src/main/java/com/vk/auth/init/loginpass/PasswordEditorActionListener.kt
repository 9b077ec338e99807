/*
 * Makes the keyboard's Go action on the password field start sign-in only while the fragment's
 * login button is enabled; any other case returns false so default handling continues.
 */
package com.vk.auth.init.loginpass

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class PasswordEditorActionListener(
    private val fragment: EnterLoginPasswordFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_GO && fragment.loginButton.isEnabled) {
            (fragment.presenter as EnterLoginPasswordPresenter).onLoginClicked()
            true
        } else {
            false
        }
    }
}
