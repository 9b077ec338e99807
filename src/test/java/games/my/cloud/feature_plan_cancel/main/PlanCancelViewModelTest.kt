/*
 * Tests the plan cancellation view model against a CloudGraph whose server answers are scripted by
 * method and path and which records what was posted. One test cancels the user's plan and waits
 * for the survey post that follows. Another starts two survey sends together and expects only one
 * request. The discount test checks the status, the offered percent, the server's refusal message
 * and the next payment amount.
 */
package games.my.cloud.feature_plan_cancel.main

import games.my.cloud.repositories.CloudGraph
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlanCancelViewModelTest {
    /**
     * Each test gets a fresh graph, and tearDown closes it after every test.
     */
    private val graph = CloudGraph()
    /**
     * The view model uses the graph's repositories, so it sees exactly the answers scripted on
     * graph.server.
     */
    private val vm = PlanCancelViewModel_Factory.newInstance(graph.tariffCancel, graph.user, graph.tracker)

    @After
    fun tearDown() = graph.close()

    @Test
    fun cancellingStopsTheUserPlanAndSendsTheSurvey() {
        // The cancel path carries 77, which the scripted monthly profile is expected to supply as
        // the plan to cancel.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
            .answer("POST", "api/userplan/77/cancel/", "")
            .answer("POST", "api/feedback/retrieval/process", "")
        // Cause index 1 is expected to map to CAUSE_API_CODE_PRICE, which is asserted in the
        // survey body below.
        vm.setCause(1)
        vm.setMessage("too dear")

        // cancelAutorenewal returns a deferred result, and await blocks this thread until the
        // cancellation reports true.
        assertEquals(true, runBlocking { vm.cancelAutorenewal().await() })
        // The survey post is not guaranteed to have landed when the deferred completes, so the
        // test polls for it instead of counting at once.
        graph.waitFor { graph.posted("retrieval/process").isNotEmpty() }

        assertEquals(1, graph.posted("api/userplan/77/cancel/").size)
        val survey = graph.posted("retrieval/process").single().body
        check("\"cause\":${PlanCancelViewModel.CAUSE_API_CODE_PRICE}" in survey && "\"is_subscription_cancelled\":true" in survey &&
            "too dear" in survey) { survey }
    }

    /** The sheet's dismiss sends the survey again while the cancellation's send is under way: it goes once. */
    @Test
    fun twoSendsAtOnceSendTheSurveyOnce() {
        graph.server.answer("POST", "api/feedback/retrieval/process", "")
        vm.setCause(1)

        // joinAll waits for both jobs, so the count below sees every post either of them made.
        runBlocking { joinAll(vm.processFeedback(), vm.processFeedback()) }

        assertEquals(1, graph.posted("retrieval/process").size)
    }

    @Test
    fun retentionDiscountReportsStatusAndServerRefusal() {
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
            .answer("GET", "api/feedback/check_cancellation_discount", """{"status":1,"discount_percent":30}""")
            .answer("POST", "api/feedback/apply_cancellation_discount", """{"detail":"Already used"}""", 400)

        // Status 1 and the 30 percent come straight from the scripted check answer.
        assertEquals(1, runBlocking { vm.checkDiscountStatus() })
        assertEquals(30, vm.discountPercent.value)
        // The 400 answer's detail text is what the applyDiscount result yields as the refusal.
        assertEquals("Already used", runBlocking { vm.applyDiscount().await() })
        // the offer screen then shows the plan's next payment, read back from the refreshed profile
        assertEquals(499, vm.nextPaymentAmount.value)
    }
}
