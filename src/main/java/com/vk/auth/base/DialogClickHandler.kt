/*
 * Handles dialog button clicks by kind. Kind 0 runs the optional action held as target. Any other
 * kind reads the typed captcha text from the target activity, stores it as the answer, calls g.b()
 * and closes the activity.
 */
package com.vk.auth.base

import android.content.DialogInterface
import com.vk.api.sdk.ui.VKCaptchaActivity
import com.vk.api.sdk.utils.g

internal class DialogClickHandler(
    private val kind: Int,
    private val target: Any?,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = this.target as (() -> Unit)?
                action?.invoke()
            }
            else -> {
                val captchaActivity = this.target as VKCaptchaActivity
                val value = captchaActivity.input.text.toString()
                VKCaptchaActivity.answer = value
                g.b()
                captchaActivity.finish()
            }
        }
    }
}
