/*
 * Enables the confirm button while the input's text passes hasText and disables it otherwise,
 * checking again on every text change.
 */
package com.vk.auth.captcha.impl.image

import com.vk.core.extensions.SimpleTextWatcher
import com.vk.core.extensions.hasText

internal class ImageCaptchaTextWatcher(
    private val view: ImageCaptchaView
) : SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        view.confirmButton.isEnabled = s.hasText
    }
}
