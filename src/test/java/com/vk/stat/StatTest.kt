package com.vk.stat

import android.app.Application
import app.stat.VkConnectNavigationEvent
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.dto.common.id.UserId
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeVkConnectNavigationItem
import com.vk.stat.storage.DatabaseStorage
import com.vk.stat.strategy.ObsoleteEventsStrategy
import com.vk.stat.utils.AppRight
import com.vk.stat.utils.SakEventFactory
import com.vk.stat.utils.StatCondition
import event.SakEvent
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sender.MaxLengthProvider
import stubs.social.SocialApiServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    private object SendAll : StatCondition {
        override fun isAllSatisfied() = true
        override fun isAnySatisfied() = true
        override fun isSatisfiedBy(event: SakEvent, compare: Boolean) = true
        override fun clear() {}
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun eventIsQueuedThenSentToTheStatsMethodOnlyOnceItIsAccepted() {
        server.error("statEvents.addSAKMobile", 10, "Internal server error")
        val app = RuntimeEnvironment.getApplication()
        val manager = VKApiManager(VKApiConfig(app, apiHostProvider = { server.url }, token = lazyOf("tok")))
        val platform = AppRight("SAK")
        Stat.initialize(app, Stat.Settings(SakEventFactory(platform), listOf(platform), { true }, MaxLengthProvider(manager), {},
            eventFilter = SendAll)) { UserId(5) }
        val queue = DatabaseStorage(app) { ObsoleteEventsStrategy.ONLY_EXTERNAL }
        val table = DatabaseStorage.getTableName(true, true)

        VkConnectNavigationEvent(EventScreen.NOWHERE, TypeVkConnectNavigationItem.EventType.GO).sendEvent()
        waitFor { server.calls.size == 1 }
        Thread.sleep(300)
        assertEquals(1, queue.readEvents(table, platform).sizes?.size)

        server.answer("statEvents.addSAKMobile", "1")
        VkConnectNavigationEvent(EventScreen.NOWHERE, TypeVkConnectNavigationItem.EventType.CLOSE).sendEvent()
        waitFor { queue.readEvents(table, platform).sizes.isNullOrEmpty() }
        val sent = JSONArray(server.calls.last().params["events"])
        assertEquals(listOf("go", "close"), (0 until sent.length()).map {
            sent.getJSONObject(it).getJSONObject("event").getJSONObject("type_vk_connect_navigation_item").getString("event_type")
        })
        assertEquals("tok", server.calls.last().params["access_token"])
    }
}
