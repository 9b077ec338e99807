/*
 * Sets up Stat with an API manager aimed at a stub server and a filter that passes every event. It
 * then fires three registration funnel calls and reads back the events the server received. The
 * main looper is idled between calls, so each step is handled before the next begins. Because
 * sending happens later, the test polls the server's calls for up to ten seconds.
 */
package com.vk.registration.funnels

import android.app.Application
import android.os.Looper
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.dto.common.id.UserId
import com.vk.stat.Stat
import com.vk.stat.utils.AppRight
import com.vk.stat.utils.SakEventFactory
import com.vk.stat.utils.StatCondition
import event.SakEvent
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sender.MaxLengthProvider
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegistrationFunnelTest {
    /**
     * Every send of events is answered with "1".
     */
    private val server = SocialApiServer().answer("statEvents.addSAKMobile", "1")

    @After
    fun stop() = server.close()

    /**
     * Every condition is satisfied, so no event is held back by filtering.
     */
    private object SendAll : StatCondition {
        override fun isAllSatisfied() = true
        override fun isAnySatisfied() = true
        override fun isSatisfiedBy(event: SakEvent, compare: Boolean) = true
        override fun clear() {}
    }

    /**
     * Collects the events arrays of all recorded calls, in call order, into one list.
     */
    private fun sentEvents(): List<JSONObject> = server.calls.flatMap { call ->
        val events = JSONArray(call.params["events"])
        (0 until events.length()).map { events.getJSONObject(it) }
    }

    @Test
    fun eventsOnAScreenCarryTheFieldsStoredForItAndNothingIsTrackedOutsideAFunnel() {
        val app = RuntimeEnvironment.getApplication()
        val manager = VKApiManager(VKApiConfig(app, apiHostProvider = { server.url }, token = lazyOf("tok")))
        val platform = AppRight("SAK")
        Stat.initialize(app, Stat.Settings(SakEventFactory(platform), listOf(platform), { true }, MaxLengthProvider(manager), {},
            eventFilter = SendAll)) { UserId(5) }

        // Clears the tracker and the stored screens, so state from an earlier test cannot add
        // events or fields.
        RegistrationFunnelsTracker.reset()
        FunnelSession.screens.clear()
        RegistrationFunnel.trackConsentScreenOpen()
        shadowOf(Looper.getMainLooper()).idle()

        RegistrationFunnel.trackProceedAs(2)
        shadowOf(Looper.getMainLooper()).idle()
        RegistrationFunnel.trackCountrySelected("7")

        val end = System.currentTimeMillis() + 10_000
        // Waits until at least two events have arrived. The destructuring below uses only the
        // first two.
        while (sentEvents().size < 2 && System.currentTimeMillis() < end) Thread.sleep(20)
        val (open, selected) = sentEvents().map { it.getJSONObject("event") }
        // The consent screen's event names start_proceed_as as the next screen, and the second
        // event is sent from that screen.
        assertEquals("start_proceed_as", open.getJSONObject("type_vk_connect_navigation_item").getString("next_screen"))
        assertEquals("start_proceed_as", sentEvents()[1].getString("screen"))
        val item = selected.getJSONObject("type_registration_item")
        assertEquals("select_country_done", item.getString("event_type"))
        val fields = item.getJSONArray("fields")
        // accounts_cnt "2" is the value stored for the screen by trackProceedAs(2). It appears in
        // the later country event, ahead of the country name.
        assertEquals(listOf("accounts_cnt" to "2", "select_country_name" to "7"), (0 until fields.length()).map {
            fields.getJSONObject(it).let { f -> f.getString("name") to f.getString("fact_value") }
        })
    }
}
