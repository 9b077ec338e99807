package com.vk.stat.strategy

/**
 * How the storage treats events it no longer sends.
 */
interface ObsoleteEventsStrategy {

    companion object {
        @JvmField
        val ONLY_EXTERNAL: ObsoleteEventsStrategy = NoOpObsoleteEventsStrategy()
    }
}
