/*
 * Cancels the fragment's dialog, if any, when invoked.
 */
package com.vk.auth.captcha.impl

internal class CancelDialogAction(private val fragment: CaptchaFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.dialog?.cancel()
    }
}
