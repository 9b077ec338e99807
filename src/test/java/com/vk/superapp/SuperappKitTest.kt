/*
 * Checks two things about SuperappApiCore against a local SocialApiServer. A call made through its
 * manager reaches the server with the configured token, and setHost tells each registered host
 * listener and updates Checks.defaultDomain. The config is installed inside the test, before
 * getApiManager is first called, because the core keeps the first manager it builds.
 */
package com.vk.superapp

import android.app.Application
import app.client.connection.Checks
import com.vk.api.external.InternalMethodCall
import com.vk.api.sdk.VKApiConfig
import com.vk.core.preference.Preference
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import hostconfig.DefaultHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

// A sandbox of its own (the extra instrumented package makes it one): SuperappApiCore keeps the
// manager it makes first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["hostconfig"])
class SuperappKitTest {
    /**
     * The server answers apps.get with a count of 2, which the test reads back from
     * response.count.
     */
    private val server = SocialApiServer().answer("apps.get", """{"count":2}""")

    @After
    fun stop() {
        server.close()
        // Setting the host back to DefaultHost.value means anything run later in this sandbox
        // starts from the default host, not the "vk.ru" set by the test.
        SuperappApiCore.setHost(DefaultHost.value)
    }

    @Test
    fun kitApiCallsGoThroughItsManagerAndANewHostReachesTheListeners() {
        val app = RuntimeEnvironment.getApplication()
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(app, { server.url }, token = lazyOf("tok")) }, {}))
            .build()
        Preference.initialize(app)

        val count = SuperappApiCore.getApiManager().execute(InternalMethodCall.Builder().method("apps.get").build()) {
            it.getJSONObject("response").getInt("count")
        }
        assertEquals(2, count)
        // single() also proves that exactly one request reached the server; "tok" comes from the
        // lazyOf in the config above.
        assertEquals("tok", server.calls.single().params["access_token"])

        val heard = mutableListOf<String>()
        // The listener is added before setHost, so it hears the new host exactly once, as the next
        // assertion requires.
        SuperappApiCore.hostListeners.listeners.add { heard += it }
        SuperappApiCore.setHost("vk.ru")
        assertEquals(listOf("vk.ru"), heard)
        assertEquals("vk.ru", Checks.defaultDomain)
    }
}
