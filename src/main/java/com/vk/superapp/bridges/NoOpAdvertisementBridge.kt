package com.vk.superapp.bridges

/**
 * The ad bridge of a host app without ads: it shows nothing.
 */
class NoOpAdvertisementBridge : AdBridge {
    /** The (empty) ad settings. */
    @JvmField
    val config = Any()

    override val delegate: Any? = null
}
