package app.network.host

import app.client.connection.Checks
import okhttp3.Interceptor

/**
 * The host to repeat a failed request on: the same host under the next trusted domain
 * (api.vk.com becomes api.vk.ru); a host under no trusted domain stays as it is.
 */
object FallbackHostResolver {
    fun resolveHost(chain: Interceptor.Chain): String {
        val host = chain.request().url.host
        val domains = Checks.getTrustedDomains()
        val current = domains.firstOrNull { host == it || host.endsWith(".$it") } ?: return host
        return host.removeSuffix(current) + domains[(domains.indexOf(current) + 1) % domains.size]
    }
}
