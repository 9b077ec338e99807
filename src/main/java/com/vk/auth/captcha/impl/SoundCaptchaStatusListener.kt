/*
 * Reacts to sound captcha status changes on behalf of a CaptchaFragment. Inactive returns focus,
 * restores the default volume stream and clears isSoundActive. Any other status routes the volume
 * keys to the accessibility stream. Checking records the input as a sound result and cancels the
 * dialog. Every status is finally forwarded to the fragment's soundCaptchaFragment.
 */
package com.vk.auth.captcha.impl

import android.media.AudioManager
import app.dispatch2.ActionRunnable
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.api.sdk.utils.g
import com.vk.auth.captcha.impl.base.CaptchaStatus
import com.vk.auth.captcha.impl.base.CaptchaStatusListener

internal class SoundCaptchaStatusListener(private val fragment: CaptchaFragment) : CaptchaStatusListener {

    override fun onStatusChanged(status: CaptchaStatus) {
        if (status is CaptchaStatus.Inactive) {
            fragment.focusView?.requestFocus()
            fragment.rootView?.post(ActionRunnable(2, fragment))
            fragment.activity?.volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
            fragment.isSoundActive = false
        } else {
            fragment.activity?.volumeControlStream = AudioManager.STREAM_ACCESSIBILITY
            fragment.isSoundActive = true
        }
        if (status is CaptchaStatus.Checking) {
            // True marks the answer as coming from the sound captcha, unlike the image listener.
            CaptchaFragment.captchaResult = VKApiValidationHandler.CaptchaResult(status.input, true)
            fragment.isStatusCancelled = true
            g.b()
            fragment.dialog?.cancel()
        }
        fragment.soundCaptchaFragment?.onStatusChanged(status)
    }

    // Listeners bound to the same fragment are interchangeable.
    override fun equals(other: Any?): Boolean =
        other is SoundCaptchaStatusListener && other.fragment == fragment

    override fun hashCode(): Int = fragment.hashCode()
}
