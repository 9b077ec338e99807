/*
 * Bundles the in-memory cache manager, seen only as a CacheLock, with an optional script runner
 * and bridge supplier.
 */
package com.vk.superapp.browser.internal.cache

import appcache.CacheLock
import com.vk.superapp.browser.internal.bridges.JsBridgeSupplier
import script.ScriptRunner

class CacheComponents(
    manager: AppsCacheInMemoryManager,
    val bridge: ScriptRunner?,
    val jsProvider: JsBridgeSupplier
) {
    val manager: CacheLock = manager
}
