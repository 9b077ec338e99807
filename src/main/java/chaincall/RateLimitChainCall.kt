package chaincall

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.chain.ChainArgs
import com.vk.api.sdk.chain.ChainCall
import com.vk.api.sdk.exceptions.ApiException

/**
 * Sends [chain] at most [attempts] times while the server answers that calls come too often (API
 * error 6), pausing [PAUSE_MS] between tries.
 */
class RateLimitChainCall<T>(
    private val attempts: Int,
    manager: VKApiManager,
    private val chain: ChainCall<out T>,
) : ChainCall<T>(manager) {

    override fun call(args: ChainArgs): T {
        var attempt = 1
        while (true) {
            try {
                return chain.call(args)
            } catch (e: ApiException) {
                if (e.code != ApiException.TOO_MANY_REQUESTS || attempt++ >= attempts) throw e
                Thread.sleep(PAUSE_MS)
            }
        }
    }

    private companion object {
        const val PAUSE_MS = 1_000L
    }
}
