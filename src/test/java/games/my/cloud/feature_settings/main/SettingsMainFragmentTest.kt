/*
 * Opens the settings main fragment with a factory-built view model and scripted profile, plans and
 * settings answers that disable the quests entry. It waits until the list holds five rows and the
 * title has text, then lays the list out so its children exist. It checks each row's label and the
 * profile name. A tap on the second row must record one navigation.
 */
package games.my.cloud.feature_settings.main

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.feature_settings.R
import games.my.cloud.localdata.prefs.NotificationsSettingsPreferencesImpl
import games.my.cloud.localdata.prefs.OfferwallPreferencesImpl
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.offerwall.OfferwallTaskRepositoryImpl_Factory
import games.my.cloud.repositories.settings.SettingsRepoImpl_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import promocode.ConnectVKRemoteDataSetImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class SettingsMainFragmentTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun signedInUserSeesTheirNameAndTheRowsAndARowOpensItsSection() {
        // The quests entry is disabled, so the list has five rows and no offerwall row.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER).answer("GET", "api/plans/", "[]")
            .answer("GET", "api/settings", """{"is_initial_quest_for_mobile_enabled":false}""")
        // The settings repository runs over real preferences for notifications and offerwall.
        val settings = SettingsRepoImpl_Factory.newInstance(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context))
        val host = HiltFragmentHost.show(SettingsMainFragment(), SettingsMainViewModel::class.java to {
            SettingsMainViewModel_Factory.newInstance(graph.user, graph.tariffs, settings, graph.context.resources,
                OfferwallTaskRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, ConnectVKRemoteDataSetImpl(graph.cloudApi)))
        })
        val list = host.requireViewById<RecyclerView>(R.id.settings_list)
        // Both conditions are needed: the rows and the profile name arrive separately.
        graph.waitFor { list.adapter!!.itemCount == 5 && host.requireViewById<TextView>(R.id.title).text.isNotEmpty() }
        // A measure spec of 0 is UNSPECIFIED with size 0, so the list measures freely before it is
        // laid out to 1080 by 2000 and creates its child views.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)

        val rows = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.setting_text).text.toString() }
        assertEquals(listOf("Plan", "Payments", "Game sessions", "Notifications", "Log out"), rows)
        // The name is expected to come from the scripted monthly profile.
        assertEquals("t", host.requireViewById<TextView>(R.id.title).text.toString())

        // Index 1 is the Payments row.
        list.getChildAt(1).performClick()
        graph.waitFor { host.navigation.isNotEmpty() }
        assertEquals(listOf("navigateTo"), host.navigation)
    }
}
