/*
 * Follows the rating path after a session. A low rating in the evaluate view model sends the user
 * to reasons and leaves the review flag false. The reason view model then loads tags, enables
 * sending once a tag is checked, and posts to api/nps/. Both view models share one
 * FeedbackRepositoryImpl over the fake server, and each step is awaited with graph.waitFor because
 * the work is asynchronous.
 */
package games.my.cloud.feature_feedback

import app.feedback.FeedbackRepositoryImpl
import app.feedback.ReviewStore
import games.my.cloud.feature_feedback.eval.EvaluateEvent
import games.my.cloud.feature_feedback.eval.EvaluateViewModel_Factory
import games.my.cloud.feature_feedback.reason.ReasonEvent
import games.my.cloud.feature_feedback.reason.ReasonViewModel_Factory
import games.my.cloud.localdata.prefs.ReviewPreferencesImpl
import games.my.cloud.repositories.CloudFixture
import games.my.cloud.repositories.CloudGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionFeedbackTest {
    private val fixture = CloudFixture()
    private val graph = CloudGraph(fixture)
    /**
     * The same repository instance is handed to both view models.
     */
    private val feedback = FeedbackRepositoryImpl(graph.cloudApi, graph.auth)

    @After
    fun tearDown() = graph.close()

    @Test
    fun lowRatingAsksForReasonsAndSendsTheCheckedTags() {
        // Built over the fixture's preferences, so the flag read below is the stored value.
        val review = ReviewStore(ReviewPreferencesImpl(fixture.preferences))
        val evaluate = EvaluateViewModel_Factory.newInstance(feedback, review)
        // A rating of 2 for session "s1" should produce GoToReasons.
        evaluate.onRatingChanged("s1", 2f)
        graph.waitFor { evaluate.oneTimeEvents.value == EvaluateEvent.GoToReasons }
        // After that low rating the stored review flag reads false.
        assertEquals(false, runBlocking { review.getShowReview() })

        // answer returns the server, so the tags and nps replies chain.
        graph.server.answer("GET", "api/feedback/tags/", """[{"id":3,"name":"Lag","description":"Picture froze"}]""")
            .answer("POST", "api/nps/", "{}")
        val reasons = ReasonViewModel_Factory.newInstance(feedback, graph.context.resources)
        reasons.loadScreenData()
        // The single tag answer yields two items.
        graph.waitFor { reasons.tagsLD.value?.size == 2 } // the tag and "other"
        // Checking tag id 3 is what enables the send button.
        reasons.onFeedbackTagClicked(3, true)
        assertEquals(true, reasons.sendEnabledLD.value)
        // Sends for session "s1" with rating 2.
        reasons.onSendClicked("s1", 2)
        graph.waitFor { reasons.oneTimeEvents.value == ReasonEvent.GoToSuccess }
        val sent = graph.posted("api/nps/").single().body
        // The body is passed as the assertion message so a failure prints it. The checks only look
        // for substrings.
        assertTrue(sent, sent.contains("s1") && sent.contains("3"))
    }
}
