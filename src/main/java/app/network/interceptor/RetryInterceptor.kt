package app.network.interceptor

import app.network.speed.NetworkSpeedAnalyzer
import com.vk.core.extensions.ApiRequest
import okhttp3.Interceptor
import okhttp3.Response

/**
 * For stable requests and API method requests, hands the retry settings of [RetryConfig]
 * to [NetworkSpeedAnalyzer] before proceeding.
 */
internal class RetryInterceptor(
    private val config: RetryConfig = RetryConfig()
) : Interceptor {

    private val networkSpeedAnalyzer = NetworkSpeedAnalyzer

    override fun intercept(chain: Interceptor.Chain): Response {
        with(chain) {
            val request = request()
            // Matches a stable-tagged request or a URL whose first path segment is "method", e.g.
            // /method/users.get.
            return if (request.tag(ApiRequest.StableTag::class.java) != null || request.url.pathSegments.getOrNull(0) == "method") {
                networkSpeedAnalyzer.configureRetry(config.retryCount, config.retryDelay)
                proceed(request)
            } else { // Don't apply retry to unstable requests
                proceed(request)
            }
        }
    }

    internal class RetryConfig {
        val retryCount: Int
        val retryDelay: Long

        init {
            // Chooses between a long (20 attempts, 3 s) and a short (4 attempts, 1 s) retry profile
            if (1000L / 4 < 150L) {
                retryCount = 20
                retryDelay = 3000L
            } else {
                retryCount = 4
                retryDelay = 1000L
            }
        }
    }
}
