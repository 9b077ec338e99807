/*
 * Shows the sessions history screen in a Hilt host over a one-session page from the fake server.
 * It checks one row's game name, session id and duration, and that the empty-state title is
 * hidden. Tapping the row copies the session id, with non-digits dropped, to the clipboard. It
 * also stores that id as a number in the plan cancel preferences the host provides.
 */
package games.my.cloud.feature_settings.sessions

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.feature_settings.R
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.game_sessions.GameSessionsRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class SettingsSessionsFragmentTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun sessionsAreListedAndATapCopiesTheSessionNumberForThePlanCancelForm() {
        // The id #12-34 contains a hash and a dash, so the digit extraction shows in the result
        // 1234.
        graph.server.answer("GET", "api/game_sessions/", """{"next":null,"results":[{"id":"#12-34","name":"Doom",
            "start_time":"2030-03-05T10:00:00Z","finish_time":"2030-03-05T10:45:00Z"}]}""")
        val host = HiltFragmentHost.show(SettingsSessionsFragment(), SettingsSessionsViewModel::class.java to {
            SettingsSessionsViewModel_Factory.newInstance(GameSessionsRepositoryImpl(graph.cloudApi, graph.auth), graph.context.resources)
        })
        val list = host.requireViewById<RecyclerView>(R.id.sessions_list)
        graph.waitFor { list.childCount == 1 }

        val row = list.getChildAt(0)
        // 45 min is the gap between start_time and finish_time.
        assertEquals(listOf("Doom", "#12-34", "45 min"), listOf(R.id.game_name, R.id.session_id, R.id.duration).map { row.requireViewById<TextView>(it).text.toString() })
        assertEquals(View.GONE, host.requireViewById<View>(R.id.empty_title).visibility)

        // A row tap triggers both the clipboard copy and the stored session number checked below.
        row.performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("1234", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The same digits are saved as a Long for the plan cancel form.
        assertEquals(1234L, host.providePlanCancelPreferences().getSessionNumber())
    }
}
