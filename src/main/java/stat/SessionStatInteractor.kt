package stat

/**
 * Receives the session store's error events (an action name and its details) for the stats.
 */
interface SessionStatInteractor {
    fun track(params: Map<String, String>)
}
