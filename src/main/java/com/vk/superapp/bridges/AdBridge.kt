package com.vk.superapp.bridges

/**
 * The host app's advertising as mini apps ask for it.
 */
interface AdBridge {
    /** What shows the ads; null when nothing does. */
    val delegate: Any?

    /** A mini app's screen let its ads go; a host without ads has nothing to take back. */
    fun provideAdvertisement() = Unit
}
