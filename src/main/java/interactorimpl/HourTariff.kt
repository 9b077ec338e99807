package interactorimpl

import bridges.SuperappBridges
import stat.SessionStatInteractor
import java.util.concurrent.Executor

/**
 * Reports each tracked event to the kit's analytics bridge on [executor], off the caller's thread.
 */
class HourTariff(private val executor: Executor) : SessionStatInteractor {
    override fun track(params: Map<String, String>) {
        executor.execute {
            SuperappBridges.analyticsBridge.trackEventWithParams("session_management", LinkedHashMap(params))
        }
    }
}
