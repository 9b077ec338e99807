/*
 * A singleton function object that builds a new CaptchaActivityLauncher on every call.
 */
package com.vk.auth.captcha.impl.di

import com.vk.auth.captcha.impl.CaptchaActivityLauncher

internal object CaptchaComponentSupplier : () -> CaptchaActivityLauncher {
    override fun invoke(): CaptchaActivityLauncher = CaptchaActivityLauncher()
}
