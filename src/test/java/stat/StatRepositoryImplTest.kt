/*
 * Checks two statistics paths under Robolectric. The first creates and starts a repository six
 * times over one preference storage and expects a single five-pages analytics event and a
 * shown-screen count of 6. The second tracks three events through the tracker the injection module
 * provides and expects that only the custom registration and queue events reach the tracker
 * library's event list. A fake logger records events in order for the first test.
 */
package stat

import analytics.AnalyticsLogger
import analytics.AnalyticsLogger.AnalyticsEvent
import androidx.test.core.app.ApplicationProvider
import app.intent.ScreenStatPreferenceStorage
import com.my.tracker.MyTracker
import games.my.cloud.repositories.stat.StatRepositoryImpl_Factory
import games.my.cloud.tracker.InternalTrackerModule
import games.my.cloud.tracker.InternalTrackerModule_ProvideTrackerMyTrackerFactory
import games.my.cloud.tracker.Tracker.TrackerEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatRepositoryImplTest {
    /**
     * JUnit makes a new test instance for each test, so this list starts empty every time.
     */
    private val logged = mutableListOf<AnalyticsEvent>()
    private val analytics = object : AnalyticsLogger {
        override fun setUserProperty(propertyName: String, value: String?) = Unit
        override fun logEvent(event: AnalyticsEvent) {
            logged += event
        }
    }

    @Test
    fun theFifthRunThatShowsTheLibraryIsReportedOnce() {
        val storage = ScreenStatPreferenceStorage(ApplicationProvider.getApplicationContext())
        // Only the storage carries state from one round to the next, so the single event and the
        // count of 6 both come from it.
        repeat(6) {
            val stats = StatRepositoryImpl_Factory.newInstance(storage, analytics)
            stats.start()
            // `check` throws IllegalStateException if a start did not take.
            check(stats.isStarted())
        }

        assertEquals(listOf<AnalyticsEvent>(AnalyticsEvent.FivePagesEvent), logged)
        assertEquals(6, storage.getShownScreens())
    }

    @Test
    fun trackerSendsTheCustomRegistrationAndOtherEventsWithParametersOnly() {
        val tracker = InternalTrackerModule_ProvideTrackerMyTrackerFactory.provideTrackerMyTracker(InternalTrackerModule())

        tracker.track(TrackerEvent.CustomReg)
        tracker.track(TrackerEvent.CloudRegistration())
        tracker.track(TrackerEvent.Queue(initialTime = "12:00", initialNumber = "3"))

        val events = MyTracker.getTrackedEvents()
        assertEquals(listOf("Reg_custom", "queue"), events.map { it.name })
        // The custom registration has an empty map, and the queue times go to customString1 and
        // customInt2.
        assertEquals(listOf(emptyMap(), mapOf("customString1" to "12:00", "customInt2" to "3")), events.map { it.params })
    }
}
