/*
 * Reads the stats engine's queue directly through a second DatabaseStorage over the same
 * application database. Sending happens off the test thread, so each check polls for up to ten
 * seconds. The tests cover a send that fails and is then retried, a debug event queued in the
 * table that is not sent at once, and a Gson round trip of a schema type.
 */
package com.vk.stat

import com.vk.auth.main.StatEventConfig
import com.vk.auth.main.VkClientAuthLib
import com.vk.di.getComponent
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.scheme.FollowersModeSwitchState
import com.vk.stat.scheme.GsonProvider
import com.vk.stat.storage.DatabaseStorage
import com.vk.stat.strategy.ObsoleteEventsStrategy
import com.vk.stat.utils.AppRight
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import scopes.ScopeHolder
import statinteractor.StatInteractorComponent
import stubs.social.SocialStandInTest

/**
 * sdk-stats in the started app: its kit start hands the sign-in config's stats settings to the
 * engine, which queues the SDK's events in vk_stat.db and sends them to statEvents.addSAKMobile on
 * the social stand-in. A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.stat"])
class StatTest : SocialStandInTest() {
    /**
     * A reader over the engine's vk_stat.db. The strategy lambda always returns ONLY_EXTERNAL.
     */
    private val queue = DatabaseStorage(RuntimeEnvironment.getApplication()) { ObsoleteEventsStrategy.ONLY_EXTERNAL }
    private val platform = AppRight(StatEventConfig.DEFAULT.eventPlatform)

    /**
     * sendNow picks between the two tables. Events are read only for the platform of the sign-in
     * config's stats settings.
     */
    private fun queued(sendNow: Boolean) = queue.readEvents(DatabaseStorage.getTableName(sendNow, true), platform)

    /**
     * Returns when the check passes or after ten seconds, whichever comes first. The caller's
     * assertion decides the outcome.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aSignInStepIsQueuedUnderTheSignedInUserThenSentOnlyOnceItIsAccepted() {
        // Signs in user 5, so queued events are stored under UserId(5).
        VkClientAuthLib.updateAccessToken(null, "tok", UserId(5), 0)
        // The first send fails, so its event must stay queued.
        server.error("statEvents.addSAKMobile", 10, "Internal server error")
        // Only sends of registration items are counted, because other stats calls may reach the
        // same method.
        val sent = { server.calls.filter { it.method == "statEvents.addSAKMobile" && "type_registration_item" in it.params["events"].orEmpty() } }

        RegistrationFunnel.onSignUpButtonClick()
        waitFor { sent().size == 1 }
        // Gives the engine time to finish handling the failed call before the queue is read.
        Thread.sleep(300)
        // The failed event is still queued, keyed by the signed-in user.
        assertEquals(setOf(UserId(5)), queued(true).events?.keys)

        server.answer("statEvents.addSAKMobile", "1")
        RegistrationFunnel.onPasswordlessSelected()
        // The queue empties once a send succeeds.
        waitFor { queued(true).sizes.isNullOrEmpty() }
        val events = JSONArray(sent().last().params["events"])
        // The successful send carries the earlier failed event first and the new one after it.
        assertEquals(listOf("registration_start", "select_auth_by_phone"), (0 until events.length()).map {
            events.getJSONObject(it).getJSONObject("event").getJSONObject("type_registration_item").getString("event_type")
        })
    }

    @Test
    fun aSessionStoreErrorIsQueuedAsADebugEvent() {
        getComponent(ScopeHolder.wrap(this), StatInteractorComponent::class).statInteractor.track(mapOf("action" to "NE_read_all"))

        // Parses every queued event from the table that is not sent at once, and picks the single
        // one named session_management.
        val event = { queued(false).events.orEmpty().values.flatten().map(::JSONObject).singleOrNull { it.optString("name") == "session_management" } }
        waitFor { event() != null }
        // The event's data field is a JSON string that holds the tracked map.
        assertEquals("NE_read_all", JSONObject(event()!!.getString("data")).getString("action"))
    }

    @Test
    fun aFollowersModeSwitchKeepsItsEnabledFlagUnderTheSchemaKey() {
        val gson = GsonProvider.gson2
        val state = gson.fromJson("{\"is_enabled\":true}", FollowersModeSwitchState::class.java)
        // Serialising the parsed state gives back the same JSON under the is_enabled key.
        assertEquals("{\"is_enabled\":true}", gson.toJson(state))
    }
}
