package com.vk.auth.init.login

import android.view.View
import com.vk.auth.verification.base.VerificationPresenter

/**
 * A click of the sign-in screens that [kind] names on the screen [target]; kind 2 is the code
 * check's close button, which leaves the check.
 */
internal class LoginClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 2) (target as VerificationPresenter).onBackClick()
    }
}
