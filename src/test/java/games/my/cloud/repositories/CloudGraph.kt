/*
 * Joins the repositories under test on top of one CloudFixture and hands close to it, so closing
 * the graph closes the fixture. UserRepositoryImpl is built first because the tariff,
 * tariff-cancel and intent repositories take it, and the games repository is passed to intents as
 * well. waitFor pumps the Robolectric main looper while the test thread polls a condition. posted
 * picks recorded requests other than GET by the end of their path.
 */
package games.my.cloud.repositories

import analytics.AnalyticsLogger
import app.intent.IntentPreferenceStorage
import app.intent.QueuePreferenceStorage
import app.intents.IntentRepositoryImpl
import android.os.Looper
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.repositories.games.GamesRepositoryImpl_Factory
import games.my.cloud.repositories.tariff.TariffCancelRepositoryImpl_Factory
import games.my.cloud.repositories.tariff.TariffRepositoryImpl_Factory
import games.my.cloud.tracker.QueuedTracker
import games.my.cloud.tracker.Tracker
import games.my.cloud.userrepository.user.UserRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import promocode.BannerRemoteDataSetImpl
import promocode.CheckGeoRemoteDataSetImpl

/** The plan and settings repositories on top of [CloudFixture], joined as the app's component joins them. */
internal class CloudGraph(private val fixture: CloudFixture = CloudFixture()) : AutoCloseable by fixture {
    val server = fixture.server
    val context = fixture.context
    val db = fixture.db
    val cloudApi = fixture.cloudApi
    val auth = fixture.auth
    val workflow = fixture.workflow
    /**
     * Drops every property and event, so analytics calls have no effect in tests.
     */
    val analytics = object : AnalyticsLogger {
        override fun setUserProperty(propertyName: String, value: String?) {}
        override fun logEvent(event: AnalyticsLogger.AnalyticsEvent) {}
    }
    /**
     * One tracker is shared: the user repository takes it directly, and the games repository gets
     * it through a lambda.
     */
    val tracker: Tracker = QueuedTracker()
    /**
     * Uses the same "dev" device id as the fixture's auth repository.
     */
    val user = UserRepositoryImpl(db.getUsersDao(), cloudApi, auth, CheckGeoRemoteDataSetImpl(cloudApi),
        BannerRemoteDataSetImpl(cloudApi), object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") },
        tracker, analytics, context)
    val tariffs = TariffRepositoryImpl_Factory.newInstance(auth, cloudApi, db.getTariffPlansDao(), user, analytics, context)
    val tariffCancel = TariffCancelRepositoryImpl_Factory.newInstance(auth, cloudApi, user, context)
    /**
     * Built over the fixture's preferences, so its queue storage shares them with the auth
     * workflow.
     */
    val games = GamesRepositoryImpl_Factory.newInstance(cloudApi, db.getGamesDao(), auth, QueuePreferenceStorage(fixture.preferences)) { tracker }
    val intents = IntentRepositoryImpl(auth, user, games, IntentPreferenceStorage(context))

    /** Runs the main looper, its clock going on, until [done] holds while the repositories work on their own threads. */
    fun waitFor(done: () -> Boolean) {
        // Ten second deadline. Each round advances the main looper by 20 ms of Robolectric time,
        // then sleeps 5 ms of real time so background threads can progress. On timeout, the
        // message lists each recorded request as "METHOD path".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; requests: ${server.requests.map { it.method + " " + it.path }}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Matches by suffix, so "api/plans/2/purchase/" finds the request whatever its full path is.
     */
    fun posted(path: String) = server.requests.filter { it.method != "GET" && it.path.endsWith(path) }

    companion object {
        /** A monthly plan that renews; its next payment falls on 05.03.2030 UTC. */
        const val MONTHLY_USER = """{"username":"neo","minutes_balance":600,"minutes_played":90,"user_plan_id":"77",
            "is_subscription_active":true,"is_subscription_prolongs":true,"subscribed_till":"2030-03-05T10:00:00Z",
            "session":{"user_id":7,"first_name":"Tom","last_name":"A","nickname":"t","email":"t@x","sex":"m"},
            "plan":{"name":"Month","slug":"month","price":"499.00 руб.","overlimits":[4]}}"""
    }
}
