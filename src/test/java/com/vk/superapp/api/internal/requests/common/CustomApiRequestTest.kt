/*
 * Executes a CustomApiRequest against the stub social API server. The process-wide SuperappApiCore
 * config gets an API provider whose host is the server. One method is stubbed with a body and
 * another with an error. The success path checks the parsed response and every parameter the
 * server received. The error path checks that the failure surfaces as an ApiException.
 */
package com.vk.superapp.api.internal.requests.common

import android.app.Application
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.exceptions.ApiException
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

// A sandbox of its own (the extra instrumented package makes it one): SuperappApiCore keeps the
// config it reads first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.api.internal.requests.common"])
class CustomApiRequestTest {
    /**
     * The config's host lambda reads this server's url, so the server must exist before any
     * request runs.
     */
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    /**
     * Only app_id is passed here, so the v, https and lang values asserted below are not set by
     * this builder.
     */
    private fun call(method: String) = CustomApiRequest.Builder.withUrl(server.url + "/method/")
        .withMethodName(method).withParams(mapOf("app_id" to "7")).build()

    @Test
    fun customCallPostsTheConfigsDefaultsAndItsErrorIsThrownAsApiException() {
        val app = RuntimeEnvironment.getApplication()
        // This must be set before the first request, because the core keeps the config it reads
        // first (see the class comment).
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(app, { server.url }) }, {}))
            .build()
        // apps.get answers a count of 2, and apps.remove fails with error code 15.
        server.answer("apps.get", """{"count":2}""").error("apps.remove", 15, "Access denied")

        val get = call("apps.get")
        // executeForBody returns the raw body, so the test parses it and reads response.count
        // itself.
        assertEquals(2, JSONObject(get.executeForBody(get.buildRequest())).getJSONObject("response").getInt("count"))
        // single() also fails the test unless exactly one call reached the server.
        val sent = server.calls.single()
        assertEquals(listOf("apps.get", "7", "5.236", "1", "ru"),
            listOf(sent.method, sent.params["app_id"], sent.params["v"], sent.params["https"], sent.params["lang"]))

        val remove = call("apps.remove")
        try {
            remove.executeForBody(remove.buildRequest())
            // This line is reached only if the error body was not thrown as an exception.
            fail()
        } catch (e: ApiException) {
            // The exception carries both the server's error code and the method that failed.
            assertEquals(listOf(15, "apps.remove"), listOf(e.code, e.method))
        }
    }
}
