package com.vk.api.sdk.chain

/**
 * The arguments a chain is run with, handed from each link to the one it wraps.
 */
class ChainArgs {
    /** The sid of the captcha the call is sent again for (captcha_sid); null until one is solved. */
    @JvmField
    var captchaSid: String? = null

    /** The answer typed for that captcha (captcha_key). */
    @JvmField
    var captchaKey: String? = null
}
