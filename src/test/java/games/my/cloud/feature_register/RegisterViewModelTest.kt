/*
 * Tests the register view model: loading the terms, accepting them, and replaying a deep link that
 * was held back until registration. Events are gathered through observeForever into a list, and
 * the tests poll the graph for asynchronous results. The second test makes the terms load fail
 * with status 500. It checks the error and loading flags, then scripts a good answer, retries, and
 * expects the error to clear.
 */
package games.my.cloud.feature_register

import android.content.Intent
import android.net.Uri
import app.intents.IntentState
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.feature_register.adapter.RegTermViewItem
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
class RegisterViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun acceptingTheTermsRegistersAndReplaysTheLinkThatWaitedForIt() {
        // The terms answer holds a single key with one URL entry, which should become one list
        // item.
        graph.server.answer("GET", "api/users/terms_versions", """{"terms":{"ggljghapocutrxffpcdvhbdiabmqustr":
            {"urls":[{"ru":"Terms","url":"https://t.example/terms"}]}}}""")
        graph.server.answer("POST", "api/users/register/", """{"username":"neo","session":{"user_id":8}}""")
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        // A TV pairing link opened before registration waits for it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("gameapp://tv?code=TV42"))
        // Handling the link before registration is expected to throw NoRegException and keep the
        // link pending; runCatching turns the throw into a value to check.
        assertTrue(runCatching { runBlocking { graph.intents.handleIntent(link) } }.exceptionOrNull() is NoRegException)
        val vm = RegisterViewModel_Factory.newInstance(graph.user, graph.intents)
        val events = mutableListOf<RegisterEvent>()
        // observeForever needs no lifecycle owner, so every emitted event lands in the list.
        vm.oneTimeEvents.observeForever { events += it }

        vm.loadDocuments()
        graph.waitFor { !vm.isLoading.value }
        // The item's title is expected to carry a trailing comma after the terms name.
        assertEquals(listOf(RegTermViewItem("Terms,", "https://t.example/terms")), vm.regTerms.value)
        vm.acceptRules(true)
        // Success alone is not enough here; the test also waits until the pending link has been
        // consumed.
        graph.waitFor { events.isNotEmpty() && graph.intents.getPendingIntent() == null }

        assertEquals(RegisterEvent.Success, events.single())
        // Accepting must post exactly one registration.
        assertEquals(1, graph.posted("api/users/register/").size)
        // The replayed pairing link ends in an ErrorMessage state that holds its code.
        assertEquals(IntentState.ErrorMessage("TV42"), graph.intents.getIntentState().value)
    }

    @Test
    fun failedTermsLoadShowsRetryThatLoadsThemAgain() {
        // A 500 answer makes the documents load fail.
        graph.server.answer("GET", "api/users/terms_versions", "{}", status = 500)
        val vm = RegisterViewModel_Factory.newInstance(graph.user, graph.intents)
        val events = mutableListOf<RegisterEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.loadDocuments()
        graph.waitFor { vm.isError.value }
        // After a failure, loading must be off so the retry is shown rather than a spinner.
        assertEquals(false, vm.isLoading.value)
        // The same path is answered again, and the reload below is expected to get this answer
        // instead of the 500.
        graph.server.answer("GET", "api/users/terms_versions", """{"terms":{"ggljghapocutrxffpcdvhbdiabmqustr":{"urls":[]}}}""")
        vm.onRepeat()
        // onRepeat only emits Load, so the test calls loadDocuments itself to complete the retry.
        assertEquals(RegisterEvent.Load, events.last())
        vm.loadDocuments()
        graph.waitFor { !vm.isError.value && !vm.isLoading.value }
    }
}
