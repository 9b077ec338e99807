package stat.event

import android.os.Looper
import android.util.Log

import com.vk.log.L
import com.vk.stat.Stat
import com.vk.stat.EventSaveTask
import com.vk.utils.time.ServerClock

import event.SakEvent

import java.util.concurrent.ExecutorService

abstract class StatEventSender<E : SakEvent>(val isImmediate: Boolean = false) {

    var wasSent = false
    val timestamp: Long? = null

    // Creates the event and hands it to Stat when the send limiter allows it
    fun sendEvent(): E? {
        // With no event, prepare is never called and nothing is sent.
        val event = createEvent() ?: return null
        prepare()

        // Both values are captured now, so a background task uses them as they were at call time.
        val sendImmediately = isImmediate
        val wasTokenSent = wasSent

        val settings = Stat.settings
        // When Stat.settings or Stat.sendLimiter is null, nothing is sent but the event is still returned.
        val shouldSend = if (settings != null) {
            val isLoggedInProvider = settings.loggedInStateProvider.invoke()
            // A missing provider, or a null result from it, counts as logged out.
            val isLoggedOut = isLoggedInProvider == null || !isLoggedInProvider
            Stat.sendLimiter?.isSatisfiedBy(event, isLoggedOut) ?: false
        } else {
            false
        }
        if (!shouldSend) {
            return event
        }
        val hasToPersist = event.shouldPersist()
        // timestamp is always null here, so the current system time is used.
        val currentTimeMillis = timestamp ?: run {
            // Settings and their clock must be present even though the system time is used
            Stat.settings!!.config
            ServerClock.timeSyncEnabled
            System.currentTimeMillis()
        }

        // On the background path a null from get() makes events!! throw.
        val events = (if (hasToPersist) Stat.persistentEvents else Stat.temporaryEvents).get()

        val generator = Stat.settings?.generator ?: throw IllegalStateException("Null event generator!")

        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Главный поток - отправляем обработку в фоновый поток
            val saveExecutor = Stat.saveExecutor as ExecutorService
            saveExecutor.execute(EventSaveTask(generator, currentTimeMillis, event, events, sendImmediately, hasToPersist, wasTokenSent))
            return event
        }
        // Фоновый поток - обрабатываем сразу
        val result = generator.create(currentTimeMillis, event, events!!)
        // Проверяем, удалось ли создать запись события
        if (result.platform.name == "NO_PLATFORM") {
            // In that case the event is only logged and not stored.
            Log.w("Stat", "No suitable event generator found for event, saving cancelled")
        } else {
            Stat.saveEvent(sendImmediately, hasToPersist, wasTokenSent, event, result)
        }
        return event
    }

    open fun prepare() {}

    /**
     * A null value is only logged and then returned as is.
     */
    fun <T> requireValue(value: T): T {
        if (value != null) {
            return value
        }
        L.warn("Incorrect event with null value in event " + this::class.simpleName + ".")
        return value
    }

    abstract fun createEvent(): E?
}
