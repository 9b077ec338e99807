/*
 * Refreshes the owner's stored infos by calling the wrapped provider directly, then reports
 * whether a non-empty list was obtained.
 */
package com.vk.jalsavel.client

import com.vk.superapp.core.utils.VKCLogger
import java.util.concurrent.Callable

class VkOneTimeCacheUpdateTask(
    private val owner: VkOneTimeCacheJalsaVelInfoProvider,
    private val timeLimitMillis: Long
) : Callable<Boolean> {

    override fun call(): Boolean {
        VKCLogger.logDebug("VkOneTimeCacheJalsaVelInfoProvider - start cache update")
        // A failure becomes null, which is stored too, so a failed update clears any previous
        // cache.
        val newInfos = runCatching {
            owner.provider.getJalsaVelInfos(timeLimitMillis)
        }.getOrNull()
        owner._cachedInfos = newInfos
        VKCLogger.logDebug("VkOneTimeCacheJalsaVelInfoProvider - finish cache update")
        return newInfos?.isNotEmpty() == true
    }
}
