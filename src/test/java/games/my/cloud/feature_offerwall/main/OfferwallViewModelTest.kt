/*
 * Builds the offerwall view model from a settings repository and a quest repository over the
 * graph's test server. It then checks how quests are split, summarised and claimed. In the first
 * test, the initial quest becomes the intro task, the first regular quest becomes the only regular
 * task, and the quest with only a promo-code reward is dropped. Events are gathered in a list by
 * an observer that stays attached for the whole test.
 */
package games.my.cloud.feature_offerwall.main

import games.my.cloud.localdata.prefs.NotificationsSettingsPreferencesImpl
import games.my.cloud.localdata.prefs.OfferwallPreferencesImpl
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.offerwall.OfferwallTaskRepositoryImpl_Factory
import games.my.cloud.repositories.offerwall.TaskState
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
class OfferwallViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun questsAreListedAndAFinishedOneIsClaimed() {
        // Quest 1 has two goals, one reached, a product reward, and 5 of 10 left. Quest 2 has only
        // a promo-code reward. Quest 3 is the initial quest with three goals, of which only
        // Subscribe is reached.
        graph.server.answer("GET", "api/quests/", """{"count":3,"results":[
            {"id":1,"title":"<b>Play</b> 2 games","image_url":"i","quest_type":"regular","status":"progress","time_left":5,"time_total":10,
             "goals":[{"id":1,"title":"one","goal_type":"play","value":1,"progress":1},{"id":2,"title":"two","goal_type":"play","value":1,"progress":0}],
             "rewards":[{"id":1,"title":"1 hour","reward_type":"product"}],"is_reusable":false},
            {"id":2,"title":"Code","image_url":"i","quest_type":"regular","status":"progress","goals":[],"rewards":[{"id":2,"title":"code","reward_type":"promocode"}]},
            {"id":3,"title":"Start","image_url":"i","quest_type":"initial","status":"progress",
             "goals":[{"id":3,"title":"Join the group","goal_type":"vk_group","value":1,"progress":0},{"id":4,"title":"Subscribe","goal_type":"newsletter_consent","value":1,"progress":1},
               {"id":5,"title":"Connect","goal_type":"vk_connect","value":1,"progress":0}],
             "rewards":[{"id":3,"title":"2 hours","reward_type":"product"}]}]}""")
            .answer("POST", "api/quests/1/finish", "")
        val settings = SettingsRepoImpl_Factory.newInstance(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context))
        val quests = OfferwallTaskRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, ConnectVKRemoteDataSetImpl(graph.cloudApi))
        // Both repositories use the same graph's API, so the finish call below is recorded by the
        // same server.
        val vm = OfferwallViewModel_Factory.newInstance(settings, quests)
        val events = mutableListOf<OfferwallEvent>()
        // observeForever needs no lifecycle and appends every event in order, not just the latest
        // value.
        vm.oneTimeEvents.observeForever { events += it }

        vm.loadValues()
        graph.waitFor { vm.introTask.value != null && vm.regularTasks.value.isNotEmpty() }

        // the promo-code quest is left out; 2 goals of which 1 is reached; minutes given in seconds
        val task = vm.regularTasks.value.single()
        // The bold tags are stripped from the title. Progress 1 of total 2 counts the reached
        // goals, and time_left 5 becomes 5 × 60 = 300.
        assertEquals(listOf("Play 2 games", 1, 2, 300L), listOf(task.title, task.progress, task.total, task.timeLeft))
        // the intro quest: its first goal stays locked until the account is connected; reached goals come first
        val intro = vm.introTask.value!!
        // The intro title gets a trailing space and star.
        assertEquals("Start *", intro.title)
        // Subscribe, at progress 1, moves ahead of the other two, which keep their original order.
        assertEquals(listOf("Subscribe" to TaskState.DONE, "Join the group" to TaskState.LOCKED, "Connect" to TaskState.IN_PROGRESS), intro.subtasks.map { it.title to it.state })

        // The reward title passed in is the one the success event repeats.
        vm.regularActionClicked(task.id, "1 hour")
        graph.waitFor { events.isNotEmpty() }
        assertEquals(OfferwallEvent.GoToSuccess("1 hour"), events.single())
        // Exactly one finish request is posted for quest 1.
        assertEquals(1, graph.posted("api/quests/1/finish").size)
    }

    @Test
    fun questsWithoutRewardsAreStillListed() {
        // Both quests have empty reward lists, and quest 1 has no goals either.
        graph.server.answer("GET", "api/quests/", """{"count":2,"results":[
            {"id":1,"title":"Play","image_url":"i","quest_type":"regular","status":"progress","goals":[],"rewards":[]},
            {"id":3,"title":"Start","image_url":"i","quest_type":"initial","status":"progress",
             "goals":[{"id":5,"title":"Connect","goal_type":"vk_connect","value":1,"progress":0}],"rewards":[]}]}""")
        val settings = SettingsRepoImpl_Factory.newInstance(NotificationsSettingsPreferencesImpl(graph.context), OfferwallPreferencesImpl(graph.context))
        val quests = OfferwallTaskRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.auth, ConnectVKRemoteDataSetImpl(graph.cloudApi))
        val vm = OfferwallViewModel_Factory.newInstance(settings, quests)
        val events = mutableListOf<OfferwallEvent>()
        vm.oneTimeEvents.observeForever { events += it }

        vm.loadValues()
        // Waits for either an event or the intro task. A load that ends in an error event
        // therefore stops the wait instead of timing out, and the next assertion catches it.
        graph.waitFor { events.isNotEmpty() || vm.introTask.value != null }

        assertEquals(emptyList<OfferwallEvent>(), events)
        // Empty rewards give an empty reward string; the quest is neither dropped nor turned into
        // an error event.
        assertEquals(listOf("Play" to ""), vm.regularTasks.value.map { it.title to it.rewardString })
        // The intro task's reward is likewise an empty string.
        assertEquals("", vm.introTask.value!!.reward)
    }
}
