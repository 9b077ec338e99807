/*
 * Retries a request once on a host from FallbackHostResolver after an unknown-host error, a reset
 * connection or a failed TLS handshake. The retry happens only when NetworkManager reports the
 * network as Available and isNeedIgnoreHostFromDomain() returns false. All other failures, and any
 * failure of the retry, are rethrown.
 */
package app.network.interceptor

import app.network.host.FallbackHostResolver
import com.vk.core.utils.newtork.NetworkManager
import com.vk.core.utils.newtork.NetworkStatus
import com.vk.log.L
import com.vk.superapp.core.utils.WebLogger
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class DomainFallbackInterceptor(
    private val isNeedIgnoreHostFromDomain: () -> Boolean
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            with(chain) {
                proceed(request())
            }
        } catch (e: Exception) {
            // rethrow is true only for failures eligible for the host fallback. A SocketException
            // qualifies only when its message is exactly "Connection reset".
            val rethrow = when(e) {
                is UnknownHostException -> true
                is SocketException -> e.message == "Connection reset"
                is SSLHandshakeException -> true
                else -> false
            }
            if (rethrow) {
                val emitterStatus = NetworkManager.statusSubject.getValue()
                L.log("Current emitter status = ${emitterStatus?.javaClass?.simpleName}")
                // A null or non-Available status rethrows the original exception, as does a true
                // result from isNeedIgnoreHostFromDomain().
                if (emitterStatus != NetworkStatus.Available || isNeedIgnoreHostFromDomain()) {
                    throw e
                }
                // Network is up but the host failed: repeat the request on another host
                try {
                    val replaceHostRequest = replaceHost(
                        request = chain.request(),
                        host = FallbackHostResolver.resolveHost(chain),
                    )
                    with(chain) {
                        return proceed(replaceHostRequest)
                    }
                } catch (innerException: Exception) {
                    // A failure of resolveHost or of the retried call propagates in place of the
                    // first exception.
                    WebLogger.logDebug("Error in ${chain.request()}")
                    throw innerException
                }
            } else {
                throw e
            }
        }
    }

    private companion object {

        private fun replaceHost(request: Request, host: String): Request {
            val newRequestBuilder = request.newBuilder()
            val oldUrl = request.url
            // Only the host changes; scheme, port, path, query, headers and body are kept.
            val newRequest = newRequestBuilder.url(oldUrl.newBuilder().host(host).build()).build()
            val newUrl = newRequest.url
            WebLogger.logDebug("Url changed: $oldUrl -> $newUrl")
            return newRequest
        }
    }
}
