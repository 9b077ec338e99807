package com.vk.core.util

import com.vk.core.extensions.lazyTimeoutLock

/** Frees the kit's shared click lock, which outlives a test while Robolectric starts the next test's clock afresh. */
fun releaseSharedClickLock() = TimeoutLock::class.java.getDeclaredField("lockedUntil").run { isAccessible = true; setLong(lazyTimeoutLock.value, 0L) }
