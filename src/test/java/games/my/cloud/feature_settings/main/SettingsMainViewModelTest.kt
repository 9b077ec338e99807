/*
 * Tests the settings main view model when the server enables the quests entry. Scripted answers
 * cover the profile, plans, settings and one quest that is already paid out. loadScreen and
 * isIntroOfferwallDone are called separately, and the test waits for both the six-item list and
 * the quest flag. It then checks the item order, the profile name and that the intro task is
 * marked done. Clicking the payments item must emit OnPaymentsClicked.
 */
package games.my.cloud.feature_settings.main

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
@Config(application = android.app.Application::class)
class SettingsMainViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun listShowsTheQuestsEntryWhenTheServerEnablesItAndAnEntryOpensItsScreen() {
        // Enabling the quests entry adds an offerwall item, making six instead of five.
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER).answer("GET", "api/plans/", "[]")
            .answer("GET", "api/settings", """{"is_initial_quest_for_mobile_enabled":true}""")
            .answer("GET", "api/quests/", """{"count":1,"results":[{"id":3,"title":"Start","image_url":"i","quest_type":"initial",
                "status":"payed","goals":[{"id":4,"title":"Connect","goal_type":"vk_connect","value":1,"progress":1}],
                "rewards":[{"id":3,"title":"2 hours","reward_type":"product"}]}]}""")
        val settings = SettingsRepoImpl_Factory.newInstance(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context))
        val vm = SettingsMainViewModel_Factory.newInstance(graph.user, graph.tariffs, settings, graph.context.resources,
            OfferwallTaskRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, ConnectVKRemoteDataSetImpl(graph.cloudApi)))
        val events = mutableListOf<SettingsMainEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.loadScreen()
        // This fills isOfferwallStartQuest and the intro-done flag; loadScreen alone is not relied
        // on for them.
        vm.isIntroOfferwallDone()
        // Both results arrive asynchronously, so the test waits until each is set.
        graph.waitFor { vm.settingsItemsData.value?.size == 6 && vm.isOfferwallStartQuest.value != null }

        assertEquals("t", vm.profileName.value)
        // The offerwall item is expected first, ahead of the five regular entries.
        assertEquals(listOf("OFFERWALL", "TARIFF", "PAYMENTS", "SESSIONS", "NOTIFICATIONS", "LOGOUT"), vm.settingsItemsData.value!!.map { it.id })
        // the intro quest is paid out, so the banner no longer invites to start it
        assertEquals(listOf(false, true), listOf(vm.isOfferwallStartQuest.value, settings.isIntroTaskDone))

        // Clicking the payments id emits a single event and no navigation of its own.
        vm.onSettingsItemClicked(SettingsMainViewModel.SETTINGS_PAYMENTS)
        graph.waitFor { events.isNotEmpty() }
        assertEquals(SettingsMainEvent.OnPaymentsClicked, events.single())
    }
}
