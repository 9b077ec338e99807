package cookie

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the cookies the servers set in memory, for this process only, and sends back those that
 * match each request.
 */
class MemoryCookieJar : CookieJar {
    @Volatile
    var cookies: List<Cookie> = listOf()

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        synchronized(this) {
            val now = System.currentTimeMillis()
            this.cookies = this.cookies.filterNot { old ->
                old.expiresAt < now || cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path }
            } + cookies.filter { it.expiresAt >= now }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return cookies.filter { it.expiresAt >= now && it.matches(url) }
    }
}
