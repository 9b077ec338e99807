package com.vk.api.sdk

import java.util.concurrent.locks.ReentrantLock

/**
 * Lets one action of a kind run at a time: a caller that finds [lock] held waits for the running
 * action instead of starting its own.
 */
class OneActionAtTime {
    @JvmField
    val lock = ReentrantLock()
}
