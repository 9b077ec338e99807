/*
 * Shows EvaluateFragment in a Hilt host with a view model built by hand over the fake server. It
 * checks the ping and session-length text taken from the stop info, then that a low rating leads
 * to navigation.
 */
package games.my.cloud.feature_feedback.eval

import android.widget.RatingBar
import android.widget.TextView
import androidx.core.os.bundleOf
import app.feedback.FeedbackRepositoryImpl
import app.feedback.ReviewStore
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.feature_feedback.R
import games.my.cloud.localdata.prefs.ReviewPreferencesImpl
import games.my.cloud.repositories.CloudFixture
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.feedback.RepoGameStopInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class EvaluateFragmentTest {
    private val fixture = CloudFixture()
    private val graph = CloudGraph(fixture)

    @After
    fun tearDown() = graph.close()

    @Test
    fun showsTheSessionAndALowRatingAsksForReasons() {
        // The fields are positional; the test relies only on 42 as the ping and 125 as the session
        // length in seconds.
        val stopInfo = RepoGameStopInfo("s1", 42, 5, 1.5, 12.25, true, false, "1920x1080", "gpu", 125)
        val fragment = EvaluateFragment().apply { arguments = bundleOf("stopInfo" to stopInfo) }
        // The pair maps the view model class to a factory lambda, so the fragment gets this
        // instance rather than one made by Hilt.
        val host = HiltFragmentHost.show(fragment, EvaluateViewModel::class.java to {
            EvaluateViewModel_Factory.newInstance(FeedbackRepositoryImpl(graph.cloudApi, graph.auth),
                ReviewStore(ReviewPreferencesImpl(fixture.preferences)))
        })
        assertEquals("Ping: 42 ms", host.requireViewById<TextView>(R.id.ping_value).text.toString())
        // 125 s is formatted as 2 minutes 5 seconds; the expected text follows the resource
        // strings, which are in Russian.
        assertEquals("2 мин 5 сек", host.requireViewById<TextView>(R.id.time_value).text.toString())

        val bar = host.requireViewById<RatingBar>(R.id.rating_bar)
        // Calls the listener directly with fromUser = true, as a touch would, with 2 stars.
        bar.onRatingBarChangeListener.onRatingChanged(bar, 2f, true)
        // The host records navigation calls by name, and exactly one "navigateTo" is expected.
        graph.waitFor { host.navigation == listOf("navigateTo") }
    }
}
