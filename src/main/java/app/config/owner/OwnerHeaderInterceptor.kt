package app.config.owner

import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Interceptor
import okhttp3.Response

class OwnerHeaderInterceptor(
    val allowedMethods: Set<String>
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain must be a RealInterceptorChain, or this cast throws.
        val request = (chain as RealInterceptorChain).request()
        // Path segment at index 1, or all segments joined when there is none.
        val segment = request.url.pathSegments.let {
            // For example, /method/users.get gives "users.get", and a lone segment "ping" gives
            // "ping".
            if (1 <= it.lastIndex) it[1]
            else it.joinToString("_")
        }

        return chain.proceed(
            if (segment in allowedMethods || "*" in allowedMethods) {
                request.newBuilder().addHeader("X-Owner", "shift").build()
            } else request
        )
    }
}
