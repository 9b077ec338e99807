/*
 * Wraps a provider so that concurrent getJalsaVelInfos calls share one delegate query, and passes
 * every other call straight through.
 */
package com.vk.jalsavel.client

import com.vk.jalsavel.JalsaVelInfo
import java.util.concurrent.Phaser
import java.util.concurrent.atomic.AtomicBoolean

internal class SynchronizedInfoProvider(
    private val delegate: JalsaVelInfoProvider
) : JalsaVelInfoProvider {

    private val phaser = Phaser(1)
    private val inProgress = AtomicBoolean(false)

    @Volatile
    private var cachedInfos = emptyList<JalsaVelInfo>()

    override fun getServiceSource(): ProviderSource = delegate.getServiceSource()

    override fun setVersionCode(versionCode: Int) = delegate.setVersionCode(versionCode)

    override fun refreshIfNeeded() = delegate.refreshIfNeeded()

    override fun getJalsaVelInfos(timestamp: Long): List<JalsaVelInfo> {
        // The phase is read before the compare-and-set, so a loser waits only for the query in
        // flight. If the phase has already advanced, awaitAdvance returns at once.
        val phase = phaser.phase
        if (inProgress.compareAndSet(false, true)) {
            try {
                // If the delegate throws, the cache keeps its old value, waiting callers get that
                // old value, and the winner rethrows.
                cachedInfos = delegate.getJalsaVelInfos(timestamp)
            } finally {
                inProgress.set(false)
                phaser.arrive()
            }
        } else {
            // For example, if thread A wins at phase 0 and B reads phase 0 and fails the CAS, A's
            // arrive moves the phase to 1 and B returns A's list.
            phaser.awaitAdvance(phase)
        }
        return cachedInfos
    }

    override fun setApiVersion(apiVersion: String) = delegate.setApiVersion(apiVersion)

    override fun getTimeout(): Long = delegate.getTimeout()

    override fun hasServices(): Boolean = delegate.hasServices()

    override fun extendAccessTokens(extendAccessTokenDataItems: List<VkExtendAccessTokenData>) {
        delegate.extendAccessTokens(extendAccessTokenDataItems)
    }
}
