package crash.report

import android.app.Application
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.dto.common.id.UserId
import com.vk.stat.Stat
import com.vk.stat.storage.DatabaseStorage
import com.vk.stat.strategy.ObsoleteEventsStrategy
import com.vk.stat.utils.AppRight
import com.vk.stat.utils.SakEventFactory
import com.vk.stat.utils.StatCondition
import event.SakEvent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sender.MaxLengthProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkCrashHandlerTest {

    private object SendAll : StatCondition {
        override fun isAllSatisfied() = true
        override fun isAnySatisfied() = true
        override fun isSatisfiedBy(event: SakEvent, compare: Boolean) = true
        override fun clear() {}
    }

    private fun crash(className: String) = RuntimeException("boom").apply {
        stackTrace = arrayOf(StackTraceElement(className, "run", "X.kt", 1))
    }

    @Test
    fun kitCrashIsQueuedAsADebugEventAndEveryCrashGoesOnToThePreviousHandler() {
        val app = RuntimeEnvironment.getApplication()
        val platform = AppRight("SAK")
        Stat.initialize(app, Stat.Settings(SakEventFactory(platform), listOf(platform), { true },
            MaxLengthProvider(VKApiManager(VKApiConfig(app, { "http://127.0.0.1:9" }))), {}, eventFilter = SendAll)) { UserId(5) }
        val handedOn = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
        val handler = VkCrashHandler("ua/1")
        val kitCrash = crash("com.vk.superapp.Kit")
        val appCrash = crash("games.my.cloud.App")

        handler.uncaughtException(Thread.currentThread(), kitCrash)
        handler.uncaughtException(Thread.currentThread(), appCrash)

        val queue = DatabaseStorage(app) { ObsoleteEventsStrategy.ONLY_EXTERNAL }
        val table = DatabaseStorage.getTableName(false, true)
        val end = System.currentTimeMillis() + 10_000
        while (queue.readEvents(table, platform).sizes.isNullOrEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val stored = queue.readEvents(table, platform).events!!.values.flatten().map(::JSONObject)
        assertEquals(listOf("superappkit_crashes"), stored.map { it.getString("name") })
        assertEquals("ua/1", JSONObject(stored.single().getString("data")).getString("user_agent"))
        assertEquals(listOf(kitCrash, appCrash), handedOn)
    }
}
