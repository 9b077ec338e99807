/*
 * Maps captcha status changes onto the image captcha UI of a CaptchaFragment. A Checking status
 * first stores the entered text as a non-sound result in CaptchaFragment's static field, marks the
 * fragment cancelled and cancels its dialog. Each status then sets refresh and sound availability
 * and the countdown. Loading, LoadingError and Ready also choose whether the loading view or the
 * image is shown. All of this is skipped when the fragment has no image view.
 */
package com.vk.auth.captcha.impl

import android.view.View
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.api.sdk.utils.g
import com.vk.auth.captcha.impl.base.CaptchaStatus
import com.vk.auth.captcha.impl.base.CaptchaStatusListener
import com.vk.auth.captcha.impl.image.ImageCaptchaView

internal class ImageCaptchaStatusListener(private val fragment: CaptchaFragment) : CaptchaStatusListener {

    override fun onStatusChanged(status: CaptchaStatus) {
        // Same test as the next line, kept so the else-if chain below still reaches Checking after
        // the typed branches.
        val visibility2 = status is CaptchaStatus.Checking
        if (status is CaptchaStatus.Checking) {
            // False marks the answer as typed from the image, not from the sound captcha.
            CaptchaFragment.captchaResult = VKApiValidationHandler.CaptchaResult(status.input, false)
            fragment.isStatusCancelled = true
            g.b()
            fragment.dialog?.cancel()
        }
        // The result is already recorded above, so a missing view only skips the UI update.
        val imageCaptchaView: ImageCaptchaView = fragment.imageCaptchaView ?: return
        if (status is CaptchaStatus.Loading) {
            imageCaptchaView.isSoundAvailable = false
            imageCaptchaView.isRefreshAvailable = false
            imageCaptchaView.refreshCountdown = status.refreshCountdown
            imageCaptchaView.loadingView.visibility = View.VISIBLE
            imageCaptchaView.captchaImageView.visibility = View.GONE
        } else if (status is CaptchaStatus.LoadingError) {
            // Refresh unlocks only at a zero countdown. For example, a countdown of 5 leaves it
            // disabled while 5 is shown.
            imageCaptchaView.isRefreshAvailable = status.refreshCountdown == 0
            imageCaptchaView.isSoundAvailable = false
            imageCaptchaView.refreshCountdown = status.refreshCountdown
            imageCaptchaView.loadingView.visibility = View.GONE
            imageCaptchaView.captchaImageView.visibility = View.VISIBLE
        } else if (status is CaptchaStatus.Ready) {
            imageCaptchaView.isRefreshAvailable = status.refreshCountdown == 0
            imageCaptchaView.isSoundAvailable = status.refreshCountdown == 0
            imageCaptchaView.refreshCountdown = status.refreshCountdown
            imageCaptchaView.loadingView.visibility = View.GONE
            imageCaptchaView.captchaImageView.visibility = View.VISIBLE
        } else if (visibility2) {
            imageCaptchaView.isRefreshAvailable = false
            imageCaptchaView.isSoundAvailable = false
            imageCaptchaView.refreshCountdown = status.refreshCountdown
        } else if (status is CaptchaStatus.Inactive) {
            imageCaptchaView.isRefreshAvailable = false
            imageCaptchaView.isSoundAvailable = false
            imageCaptchaView.refreshCountdown = status.refreshCountdown
        }
    }

    // Listeners bound to the same fragment are interchangeable.
    override fun equals(other: Any?): Boolean =
        other is ImageCaptchaStatusListener && other.fragment == fragment

    /**
     * Matches equals, so equal listeners hash alike in sets and maps.
     */
    override fun hashCode(): Int = fragment.hashCode()
}
