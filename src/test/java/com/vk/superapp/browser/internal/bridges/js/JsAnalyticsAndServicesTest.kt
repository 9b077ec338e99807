/*
 * Each test opens its own page with a distinct app id. Each calls a bridge method that hands work
 * to an injected service: a MyTracker-backed analytics bridge, a handler registered in
 * JsHandlerRegistry, or API classes built on a manager that the test points at the stub server.
 * Most tests then send a malformed call and read the error code from the page's last event.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import bridges.SuperappBridges
import com.my.tracker.MyTracker
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.analytics.MyTrackerAnalytics
import com.vk.superapp.analytics.MyTrackerAnalyticsConfig
import com.vk.superapp.api.contract.Survey
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.TranslationsApi
import com.vk.superapp.browser.internal.bridges.js.features.JsHandlerRegistry
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsAnalyticsAndServicesTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun trackEventGoesToTheTrackerAsTheAppsEventOfTheUser() {
        val app = RuntimeEnvironment.getApplication()
        // The tracker is initialized before the page opens, so the event lands in MyTracker's
        // tracked list.
        SuperappBridges.analyticsBridge = MyTrackerAnalytics(MyTrackerAnalyticsConfig(trackerId = "key")).apply { initialize(app) }
        SuperappBridges.authBridge = SignedInAccount
        val page = BridgePage(91)
        page.bridge.VKWebAppTrackEvent("""{"event_name":"level_up","event_params":{"level":"3"}}""")
        assertEquals("VKWebAppTrackEventResult", page.lastEvent().getString("type"))
        val event = MyTracker.getTrackedEvents().last()
        assertEquals("miniapp_custom", event.name)
        // app_id and user_id are added as strings beside event_name, and event_params is merged
        // flat into the same map, so level arrives as "3".
        assertEquals(mapOf("app_id" to "91", "user_id" to "5", "event_name" to "level_up", "level" to "3"), event.params)

        // A call without event_name is refused as MISSING_PARAMS.
        page.bridge.VKWebAppTrackEvent("{}")
        assertEquals(VkAppsErrors.Client.MISSING_PARAMS.code, page.lastErrorCode())
    }

    @Test
    fun customMessageIsAnsweredByTheHandlerRegisteredForItsAction() {
        // The handler gets the payload object, which may be null, and the JSON it returns becomes
        // the result's data.
        JsHandlerRegistry.registerHandler("echo") { payload -> JSONObject().put("heard", payload?.getString("word")) }
        val page = BridgePage(92)
        page.bridge.VKWebAppCustomMessage("""{"action":"echo","payload":{"word":"hi"}}""")
        val event = page.lastEvent()
        assertEquals("VKWebAppCustomMessageResult", event.getString("type"))
        assertEquals("hi", event.getJSONObject("data").getString("heard"))

        // An action with no registered handler is answered with UNSUPPORTED_PLATFORM.
        page.bridge.VKWebAppCustomMessage("""{"action":"nobody"}""")
        assertEquals(VkAppsErrors.Client.UNSUPPORTED_PLATFORM.code, page.lastErrorCode())
    }

    @Test
    fun translateSendsTheTextsAndAnswersWithTheTranslation() {
        // This is a manager of the test's own with a fixed token, separate from the kit's API
        // manager, so translations reach this server.
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val settingsStore = TranslationsApi { manager }
        }
        // The stub returns two translated texts, and the second, world, is checked below.
        server.answer("translations.translate", """{"texts":["hello","world"],"source_lang":"ru"}""")
        val page = BridgePage(93)
        // texts is one comma-joined string, and the server must receive it unchanged (see the last
        // assertion).
        page.bridge.VKWebAppTranslate("""{"texts":"привет,мир","translation_language":"en"}""")
        var event = page.lastEvent()
        // Up to 100 tries, 50 ms apart. return@repeat only skips one iteration, so once the result
        // has arrived the remaining tries do nothing.
        repeat(100) {
            if (event.optString("type") == "VKWebAppTranslateResult") return@repeat
            Thread.sleep(50)
            event = page.lastEvent()
        }
        assertEquals("VKWebAppTranslateResult", event.getString("type"))
        assertEquals("world", event.getJSONObject("data").getJSONArray("texts").getString(1))
        assertEquals("привет,мир", server.calls.single().params["texts"])

        // A number where texts expects a string gives INVALID_PARAMS.
        page.bridge.VKWebAppTranslate("""{"texts":5,"translation_language":"en"}""")
        assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())
    }

    @Test
    fun surveyDeclineIsStoredForThePagesApp() {
        val manager = VKApiManager(VKApiConfig(RuntimeEnvironment.getApplication(), apiHostProvider = { server.url }, token = lazyOf("tok")))
        SuperappBridges.apiBridge = object : AuthResultCallbacks() {
            override val survey = Survey { manager }
        }
        server.answer("survey.storeSurveyDecline", "1")
        BridgePage(94).bridge.VKWebAppSurveyDecline("{}")
        // The decline is the only call made, and it carries the page's app id, 94.
        assertEquals(listOf("survey.storeSurveyDecline" to "94"), server.calls.map { it.method to it.params["app_id"] })
    }
}
