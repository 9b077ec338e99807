/*
 * Creates a new, empty AppsCacheInMemoryManager each time it is invoked. SuperappBrowserCore uses
 * it as a lazy initializer, so it keeps one instance.
 */
package com.vk.superapp

import com.vk.superapp.browser.internal.cache.AppsCacheInMemoryManager

object SuperappBrowserCoreCacheProvider : Function0<AppsCacheInMemoryManager> {
    override fun invoke(): AppsCacheInMemoryManager {
        return AppsCacheInMemoryManager()
    }
}
