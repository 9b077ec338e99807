/*
 * Gives each thread its own value, created by the factory on first access.
 */
package com.vk.core.util

class ThreadLocalHolder<T>(val factory: () -> T) {

    val threadLocal: ThreadLocal<T> = object : ThreadLocal<T>() {
        override fun initialValue(): T = factory()
    }

}
