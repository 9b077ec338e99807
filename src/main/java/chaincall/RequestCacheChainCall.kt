package chaincall

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import java.util.WeakHashMap

/**
 * Shares one run of [chain] among the identical calls (the same [key]) its manager gets while that
 * run is in flight; once it has answered, the next call runs [chain] again.
 */
class RequestCacheChainCall<T>(
    private val key: String,
    manager: VKApiManager,
    private val chain: ChainCall<out T>,
) : ChainCall<T>(manager) {

    @Suppress("UNCHECKED_CAST")
    override fun call(args: ChainArgs): T {
        val cache = synchronized(caches) { caches.getOrPut(manager) { HashMap() } }
        val run = synchronized(cache) { cache.getOrPut(key) { lazy { chain.call(args) } } }
        try { return run.value as T } finally { synchronized(cache) { cache.remove(key, run) } }
    }

    private companion object {
        val caches = WeakHashMap<VKApiManager, HashMap<String, Lazy<Any?>>>()
    }
}
