/*
 * On click, reads the input field's current text and passes it to the presenter's checkInput.
 */
package com.vk.auth.captcha.impl.image

import android.view.View

internal class ImageCaptchaClickListener(
    private val view: ImageCaptchaView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = view.input.text.toString()
        view.presenter.checkInput(input)
    }
}
