package com.vk.registration.funnels

/** The captcha flag as the value of the captcha field. */
internal class CaptchaFlagAction(private val flag: Boolean) : () -> String {
    override fun invoke() = flag.toString()
}
