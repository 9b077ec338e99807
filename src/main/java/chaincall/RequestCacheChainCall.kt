package chaincall

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.a_2
import com.vk.api.sdk.chain.b_2
import java.util.WeakHashMap

/**
 * Answers a call from its manager's cache under [key]; runs [chain] and keeps its result only when
 * the key is not cached yet.
 */
class RequestCacheChainCall<T>(
    private val key: String,
    manager: VKApiManager,
    private val chain: b_2<out T>,
) : b_2<T>(manager) {

    @Suppress("UNCHECKED_CAST")
    override fun a(args: a_2): T {
        val cache = synchronized(caches) { caches.getOrPut(a) { HashMap() } }
        synchronized(cache) { if (cache.containsKey(key)) return cache[key] as T }
        val result = chain.a(args)
        synchronized(cache) { cache[key] = result }
        return result
    }

    private companion object {
        val caches = WeakHashMap<VKApiManager, HashMap<String, Any?>>()
    }
}
