package interactorimpl

import app.stats.DeferredTask
import stat.SessionStatInteractor
import java.util.concurrent.Executor

/**
 * Reports each tracked event to the stats engine as a debug event on [executor], off the caller's
 * thread; the task waits for the engine's start (DeferredTask kind 0).
 */
class HourTariff(private val executor: Executor) : SessionStatInteractor {
    override fun track(params: Map<String, String>) {
        executor.execute(DeferredTask("session_management", 0, params))
    }
}
