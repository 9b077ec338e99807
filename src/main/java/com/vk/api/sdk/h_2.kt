package com.vk.api.sdk

/**
 * The API SDK's captcha exchange: [b_2] is the captcha the API asks to
 * solve, [c_2] the answer the captcha screen leaves for the request that waits.
 */
fun interface h_2 {

    /** Shows [captcha] to the user and waits for the answer; null when they leave it unanswered. */
    fun a(captcha: b_2): c_2?

    /**
     * a: image url, b/c: height/width (null when unknown), d: ratio, e: refresh allowed, f: sid,
     * g: sound captcha available, h: track, i: new captcha ui, j: token.
     */
    class b_2(
        @JvmField val a: String,
        @JvmField val b: Int?,
        @JvmField val c: Int?,
        @JvmField val d: Double,
        @JvmField val e: Boolean,
        @JvmField val f: String?,
        @JvmField val g: Boolean?,
        @JvmField val h: String?,
        @JvmField val i: Boolean?,
        @JvmField val j: String?
    )

    /**
     * a: the text entered, b: whether it was the sound captcha.
     */
    data class c_2(@JvmField val a: String, @JvmField val b: Boolean)
}
