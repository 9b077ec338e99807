package com.vk.utils.time

object ServerClock {
    @JvmField
    val timeSyncEnabled: (() -> Boolean)? = null

    /**
     * Referencing FalseSupplier here loads that object whenever ServerClock is first used.
     */
    init {
        System.currentTimeMillis()
        // Forces the default supplier to be initialized
        FalseSupplier
    }
}
