/*
 * Lets the keyboard's Send action submit the captcha by passing the input field's current text to
 * the presenter's checkInput.
 */
package com.vk.auth.captcha.impl.image

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

internal class ImageCaptchaEditorActionListener(
    private val view: ImageCaptchaView
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val input = view.input.text.toString()
            view.presenter.checkInput(input)
            handled = true
        }
        // Only Send returns true and so consumes the action. Every other action returns false, so
        // the default editor handling still runs.
        return handled
    }
}
