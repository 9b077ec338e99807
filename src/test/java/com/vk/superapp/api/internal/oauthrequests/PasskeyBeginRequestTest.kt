/*
 * Checks PasskeyBeginRequest against a local server. A reply with passkey_data yields that data
 * and the new sid, and the anonymous token goes in the request. An API error becomes an
 * ApiException, and a reply lacking passkey_data throws NoSuchElementException. The request
 * targets an https oauth host, so the OkHttpClient in the config rewrites each url to http on
 * 127.0.0.1. The port comes from the shared port field, because the core keeps the config it reads
 * first.
 */
package com.vk.superapp.api.internal.oauthrequests

import android.app.Application
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.exceptions.ApiException
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

// A sandbox of its own (another instrumented package than SignInRequestsTest's): SuperappApiCore keeps the config it reads first.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["chain"])
class PasskeyBeginRequestTest {
    private val server = SocialApiServer()

    @Before
    fun start() {
        port = server.url.substringAfterLast(':').toInt()
        val app = RuntimeEnvironment.getApplication()
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({
                // The manager sends through toStandIn, so requests to the oauth host go to this
                // test's server.
                VKApiConfig(app, { server.url }, appId = 7, okHttpClient = lazyOf(toStandIn), anonymousTokenStorage = lazyOf(null))
            }, {}))
            .build()
    }

    @After
    fun stop() = server.close()

    companion object {
        // Volatile because the interceptor reads the port on an OkHttp thread, while the test
        // thread writes it.
        @Volatile
        private var port = 0

        // The request names https://<oauth host>/passkey_begin; this test's client sends it to the current stand-in.
        private val toStandIn = OkHttpClient.Builder().addInterceptor { chain ->
            val local = HttpUrl.Builder().scheme("http").host("127.0.0.1").port(port).encodedPath(chain.request().url.encodedPath).build()
            chain.proceed(chain.request().newBuilder().url(local).build())
        }.build()
    }

    @Test
    fun aPasskeySignInBeginsWithTheServersPasskeyDataAndSid() {
        // The reply is served for a request whose sid is "sid-1". passkey_data is itself a JSON
        // string held inside the reply.
        server.passkeyBegin("""{"passkey_data":"{\"challenge\":\"abc\"}","sid":"sid-2"}""", mapOf("sid" to "sid-1"))

        // The host argument only shapes the url that the interceptor then rewrites.
        val result = PasskeyBeginRequest("oauth.example.test", "sid-1", "anon").execute(SuperappApiCore.getApiManager())

        assertEquals(listOf("{\"challenge\":\"abc\"}", "sid-2"), listOf(result.passkeyData, result.sid))
        assertEquals("anon", server.calls.single().params["anonymous_token"])
    }

    @Test
    fun anApiErrorAndAReplyWithoutPasskeyDataFail() {
        // Two replies are registered and picked by the sid sent: "gone" gets error 104, and
        // "sid-1" gets a reply with no passkey_data.
        server.passkeyBegin("""{"error":{"error_code":104,"error_msg":"Not found"}}""", mapOf("sid" to "gone"))
            .passkeyBegin("""{"sid":"sid-2"}""", mapOf("sid" to "sid-1"))
        val manager = SuperappApiCore.getApiManager()

        // The error_code of the reply becomes ApiException.code.
        assertEquals(104, assertThrows(ApiException::class.java) { PasskeyBeginRequest("oauth.example.test", "gone", null).execute(manager) }.code)
        // A reply lacking passkey_data throws NoSuchElementException, not an ApiException.
        assertThrows(NoSuchElementException::class.java) { PasskeyBeginRequest("oauth.example.test", "sid-1", null).execute(manager) }
    }
}
