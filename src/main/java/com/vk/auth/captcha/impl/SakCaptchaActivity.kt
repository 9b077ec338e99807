package com.vk.auth.captcha.impl

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/**
 * Hosts the captcha dialog with the captcha [CaptchaActivityLauncher] put in its extras.
 */
internal class SakCaptchaActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            CaptchaFragment().apply { arguments = intent.extras ?: Bundle() }
                .show(supportFragmentManager, "captcha")
        }
    }
}
