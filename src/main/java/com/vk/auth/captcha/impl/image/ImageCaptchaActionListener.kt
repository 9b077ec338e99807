/*
 * On click, records a captcha-refresh funnel event and reloads the captcha from the presenter's
 * initial URL with refresh=1 appended, asking the presenter to reset.
 */
package com.vk.auth.captcha.impl.image

import android.view.View

import com.vk.core.extensions.parseUriOrFile
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

internal class ImageCaptchaActionListener(
    private val view: ImageCaptchaView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        RegistrationFunnelsTracker.trackEvent(TypeRegistrationItem.EventType.CAPTCHA_REFRESH)
        // initUrl is parsed again on every click, so refresh=1 is added once to the original URL
        // and does not pile up over repeated clicks.
        view.presenter.load(view.presenter.initUrl.parseUriOrFile().buildUpon().apply { appendQueryParameter("refresh", "1") }.build(), reset = true)
    }
}
