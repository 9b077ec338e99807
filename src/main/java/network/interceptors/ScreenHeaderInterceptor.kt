package network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor, который добавляет к запросу заголовок X-Screen с активным экраном, если такого заголовка ещё нет.
 *
 * @param xScreenProvider - делегат, который указывает на активный экран.
 * */
class ScreenHeaderInterceptor(
    private val xScreenProvider: () -> String
) : Interceptor {

    /**
     * Any X-Screen header already on the request, in any letter case, is kept as is, so a second
     * one is never added.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val initial = chain.request()
        if (initial.headers.any { it.first.equals("X-Screen", ignoreCase = true) }) {
            return chain.proceed(initial)
        }
        val screen = xScreenProvider()
        // A blank screen name sends the request unchanged instead of adding an empty header.
        if (screen.isBlank()) {
            return chain.proceed(initial)
        }
        val request = initial.newBuilder()
            .addHeader("X-Screen", screen)
            .build()
        return chain.proceed(request)
    }
}
