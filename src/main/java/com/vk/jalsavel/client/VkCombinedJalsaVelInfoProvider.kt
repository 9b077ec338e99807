/*
 * Combines several info providers into one, forwarding every setter, refresh and token-extension
 * call to each wrapped provider in list order. getJalsaVelInfos concatenates the providers'
 * results in that same order, while all providers share one overall time budget. hasServices
 * reports true if any provider has services.
 */
package com.vk.jalsavel.client

import android.os.SystemClock
import com.vk.jalsavel.JalsaVelInfo
import java.util.concurrent.TimeUnit

class VkCombinedJalsaVelInfoProvider(
    val providers: ArrayList<JalsaVelInfoProvider>,
) : JalsaVelInfoProvider {

    /**
     * Built once at construction from each provider's source, so providers added to the list
     * afterwards are not part of it.
     */
    private val serviceSource: ProviderSource = ProviderSource.CompositeSource(providers.map { it.getServiceSource() })

    override fun getServiceSource(): ProviderSource = serviceSource

    override fun setVersionCode(versionCode: Int) {
        forEachProvider { it.setVersionCode(versionCode) }
    }

    override fun refreshIfNeeded() {
        forEachProvider { it.refreshIfNeeded() }
    }

    override fun getJalsaVelInfos(timeLimitMillis: Long): List<JalsaVelInfo> {
        val time = SystemClock.elapsedRealtime()
        val infos = mutableListOf<JalsaVelInfo>()
        providers.forEach {
            val timeSpent = SystemClock.elapsedRealtime() - time
            // The remaining budget shrinks as earlier providers consume time. For example, with a
            // 1000 ms limit and a first provider taking 700 ms, the second gets 300 ms. Once the
            // budget is spent, later providers are still called, with a limit of 0.
            val limit = (timeLimitMillis - timeSpent).coerceAtLeast(0L)
            infos += it.getJalsaVelInfos(limit)
        }
        return infos
    }

    override fun setApiVersion(apiVersion: String) {
        forEachProvider { it.setApiVersion(apiVersion) }
    }

    /**
     * Fixed at 30 s (30000 ms) and independent of the wrapped providers' own timeouts.
     */
    override fun getTimeout(): Long = TimeUnit.SECONDS.toMillis(30L)

    override fun hasServices(): Boolean {
        return providers.any { it.hasServices() }
    }

    override fun extendAccessTokens(extendAccessTokenDataItems: List<VkExtendAccessTokenData>) {
        forEachProvider { it.extendAccessTokens(extendAccessTokenDataItems) }
    }

    fun forEachProvider(f: (JalsaVelInfoProvider) -> Unit) {
        providers.forEach(f)
    }
}
