/*
 * Wraps one info provider with an in-memory list of infos that a later read can reuse. Most calls
 * go straight to the wrapped provider. getJalsaVelInfos returns the stored list while no entry in
 * it has expired, and otherwise fetches again, storing the result only when caching is enabled.
 * fetchAsync refills the list in the background through VkOneTimeCacheUpdateTask, and
 * invalidateCache drops it.
 */
package com.vk.jalsavel.client

import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor

class VkOneTimeCacheJalsaVelInfoProvider(
    internal val provider: JalsaVelInfoProvider,
    private val cache: Boolean
) : CachedJalsaVelInfoProvider {

    override fun getServiceSource(): ProviderSource = provider.getServiceSource()

    override fun setVersionCode(versionCode: Int) {
        provider.setVersionCode(versionCode)
    }

    override fun refreshIfNeeded() {
        provider.refreshIfNeeded()
    }

    override val cachedInfos: List<JalsaVelInfo>?
        get() = _cachedInfos

    override fun getJalsaVelInfos(timeLimitMillis: Long): List<JalsaVelInfo> {
        val cachedInfos = _cachedInfos
        // Only a non-null list whose every expireTime is still later than now counts as a hit. An
        // empty stored list also counts, because none is true on an empty list.
        if (cachedInfos?.none { it.expireTime <= System.currentTimeMillis() } == true) {
            VKCLogger.logDebug("VkOneTimeCacheJalsaVelInfoProvider - cache hit")
            return cachedInfos
        } else {
            VKCLogger.logDebug("VkOneTimeCacheJalsaVelInfoProvider - cache miss")
        }
        return provider.getJalsaVelInfos(timeLimitMillis)
            .also {
                // With caching disabled, an older stored list (for example, one set by fetchAsync)
                // is left in place, not replaced.
                if (cache) {
                    _cachedInfos = it
                }
            }
    }

    override fun invalidateCache() {
        _cachedInfos = null
    }

    override fun fetchAsync(
        timeLimitMillis: Long,
        executor: Executor,
        completionListener: Function1<Boolean, Unit>?
    ): Disposable {
        // The task runs on the given executor and the listener is called on the main thread. The
        // task writes the cache even when caching is disabled.
        return Observable.fromCallable(VkOneTimeCacheUpdateTask(this, timeLimitMillis))
            .subscribeOn(Schedulers.from(executor))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { completionListener?.invoke(it) }
    }

    override fun setApiVersion(apiVersion: String) {
        provider.setApiVersion(apiVersion)
    }

    override fun getTimeout(): Long = provider.getTimeout()

    override fun hasServices(): Boolean {
        if (_cachedInfos?.isEmpty() == false) return true
        // Asks the wrapped provider when the cache is empty or unset
        return provider.hasServices()
    }

    override fun extendAccessTokens(extendAccessTokenDataItems: List<VkExtendAccessTokenData>) {
        provider.extendAccessTokens(extendAccessTokenDataItems)
    }

    /**
     * Volatile because the update task writes it on an executor thread while callers read it on
     * others.
     */
    @Volatile
    internal var _cachedInfos: List<JalsaVelInfo>? = null
}
