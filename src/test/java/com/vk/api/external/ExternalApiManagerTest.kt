/*
 * Checks which credentials an external API manager sends on anonymous calls, using a local stub
 * server. Each test builds a manager with manager(), whose anonymous token storage returns the
 * given token. It then runs apps.get through anonymousCount and reads the single request the stub
 * recorded. Without an anonymous token, the call carries the app id, secret and device id but no
 * access token. With one, it carries that token and no secret.
 */
package com.vk.api.external

import android.app.Application
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.core.api.VKApiManagerProvider
import media.TaggedHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.TokenStorage
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalApiManagerTest {
    /**
     * apps.get is answered with count 2, the value the first test expects from anonymousCount.
     */
    private val server = SocialApiServer().answer("apps.get", """{"count":2}""")

    @After
    fun stop() = server.close()

    /**
     * The config holds the values the assertions look for: user token "user", host from the stub's
     * url, secret "sec", device "dev" and app id 7.
     */
    private fun manager(anonymousToken: String?): VKApiManager = VKApiManagerProvider.ExternalManagerProvider(
        { VKApiConfig(RuntimeEnvironment.getApplication(), { "" }, token = lazyOf("user"), anonymousTokenStorage = lazyOf(storage(anonymousToken))).newBuilder() // as VkClientAuthLibConfig builds it
            .setApiHostProvider { server.url }.setClientSecret("sec").setDeviceID("dev").setAppId(7).build() },
        { },
    ).createManager()

    /**
     * forceAnonymous makes the manager use anonymous credentials rather than the "user" token, as
     * the null and "anon" access_token checks show. The parser returns response.count.
     */
    private fun anonymousCount(manager: VKApiManager): Int =
        manager.execute(InternalMethodCall.Builder().forceAnonymous(true).method("apps.get").build()) {
            it.getJSONObject("response").getInt("count")
        }

    /**
     * The storage only reports the given token; saves and update notices are dropped, so the token
     * stays fixed for the whole test.
     */
    private fun storage(token: String?) = object : TokenStorage {
        override fun getToken(): String? = token
        override fun saveToken(token: String) {}
        override fun onTokenUpdated() {}
    }

    @Test
    fun anonymousCallWithoutTokenSendsTheAppSecret() {
        val manager = manager(null)
        assertEquals(2, anonymousCount(manager))
        // single() fails unless the stub recorded exactly one request.
        val sent = server.calls.single().params
        assertEquals(listOf("7", "sec", null, "dev"), listOf(sent["client_id"], sent["client_secret"], sent["access_token"], sent["device_id"]))
        // The executor's config as the factory holds it: the host from the provider, the user's token.
        assertEquals("OkHttpExecutorConfig(host='${server.url}', accessToken='user', secret='', logFilterCredentials=true)",
            TaggedHolder(manager.okHttpExecutor().config).toString())
    }

    @Test
    fun anonymousCallWithAnAnonymousTokenSendsThatTokenAlone() {
        anonymousCount(manager("anon"))
        val sent = server.calls.single().params
        assertEquals(listOf("anon", null), listOf(sent["access_token"], sent["client_secret"]))
    }
}
