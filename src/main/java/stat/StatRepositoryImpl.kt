package stat

import analytics.AnalyticsLogger
import app.intent.ScreenStatStorage

/**
 * Counts the runs in which the library was shown, across restarts, and reports the fifth one.
 */
class StatRepositoryImpl(
    private val screenStatPreferences: ScreenStatStorage,
    private val analytics: AnalyticsLogger,
) : RootRepository {

    private var started = false

    override fun isStarted(): Boolean = started

    override fun start() {
        started = true
        val shownScreens = screenStatPreferences.getShownScreens() + 1
        screenStatPreferences.setShownScreens(shownScreens)
        if (shownScreens == FIVE_PAGES) {
            analytics.logEvent(AnalyticsLogger.AnalyticsEvent.FivePagesEvent)
        }
    }

    private companion object {
        const val FIVE_PAGES = 5
    }
}
