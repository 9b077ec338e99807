package com.vk.stat.strategy

/**
 * How the storage treats events it no longer sends.
 */
interface ObsoleteEventsStrategy {

    companion object {
        @JvmField
        val ONLY_EXTERNAL: ObsoleteEventsStrategy = NoOpObsoleteEventsStrategy()

        /** The strategy a storage under test is given ([com.vk.stat.storage.TestStorageProvider]). */
        @JvmField
        val testStorage: ObsoleteEventsStrategy = NoOpObsoleteEventsStrategy()
    }
}
