/*
 * Checks that Survey().storeSurveyDecline goes through SuperappApiCore's manager to a local server
 * and that the reply 1 maps to true. The config is installed inside the test, before the call,
 * because the core keeps the manager it builds first.
 */
package com.vk.superapp.api.contract

import android.app.Application
import com.vk.api.sdk.VKApiConfig
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

// A sandbox of its own (the extra instrumented package makes it one): SuperappApiCore keeps the
// manager it builds first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.api.contract"])
class SurveyContractTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun surveyDeclineIsSentThroughTheKitsManagerAndItsOkReplyRead() {
        val app = RuntimeEnvironment.getApplication()
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(app, { server.url }, token = lazyOf("tok")) }, {}))
            .build()
        // The reply is registered before the call, under the method name that the request must
        // use.
        server.answer("survey.storeSurveyDecline", "1")

        assertEquals(true, Survey().storeSurveyDecline(7).blockingGet())
        val sent = server.calls.single()
        // The method name, app_id taken from the argument 7, and the token from the config's
        // lazyOf("tok") together show which request was sent and with what.
        assertEquals(listOf("survey.storeSurveyDecline", "7", "tok"), listOf(sent.method, sent.params["app_id"], sent.params["access_token"]))
    }
}
