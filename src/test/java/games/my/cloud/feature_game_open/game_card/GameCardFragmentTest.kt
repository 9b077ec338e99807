/*
 * Shows GameCardFragment in a Hilt host with a GameCardViewModel built by hand over CloudGraph.
 * Game 5 is cached in the database, and the fake server answers the user, game details and queue
 * requests. cardOfDoom waits until both the title and the launchers appear. The tests then click
 * through the card and follow an allowed queue place on to the player activity.
 */
package games.my.cloud.feature_game_open.game_card

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import entities.GameCachedItem
import entities.GameEntity
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.queue.GameQueueFragment
import games.my.cloud.feature_game_open.queue.GameQueueFragment_MembersInjector
import games.my.cloud.feature_game_open.queue.GameQueueViewModel
import games.my.cloud.feature_game_open.queue.GameQueueViewModel_Factory
import games.my.cloud.repositories.CloudGraph
import games.my.cloud.repositories.launchers.LaunchersRepositoryImpl_Factory
import games.my.cloud.repositories.reward.CheckEventRepoImpl_Factory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import promocode.PairRemoteDataSetImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class GameCardFragmentTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    /**
     * The queue answer is a parameter so each test picks its own status. The cached slug forms the
     * details path, and launcher id 9 from the details answer forms the queue path.
     */
    private fun cardOfDoom(queue: String): Pair<HiltFragmentHost, GameCardViewModel> {
        runBlocking { graph.db.getGamesDao().cacheGames(listOf(GameCachedItem(
            GameEntity(5, "Doom", null, "doom", null, "Hell on Mars", null, null, null, null, true, null, null, false), emptyList()))) }
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
            .answer("GET", "api/games/doom", """{"id":77,"is_sellable":true,"launchers":[
            {"id":9,"launcher":"Steam","slug":"steam","buy_link":null,"is_buyable":true}]}""")
            .answer("POST", "api/game_launchers/9/queue/", queue)
        // The user is loaded first, so the view model starts with a known user.
        runBlocking { graph.user.loadUser() }
        val vm = GameCardViewModel_Factory.newInstance(graph.auth, graph.user, graph.games,
            LaunchersRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.db.getGamesDao(), graph.auth), graph.intents,
            CheckEventRepoImpl_Factory.newInstance(PairRemoteDataSetImpl(graph.cloudApi), graph.auth)) { object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") } }

        // The pair makes the fragment receive this view model instead of one made by Hilt.
        val host = HiltFragmentHost.show(GameCardFragment().apply { arguments = bundleOf("gameId" to 5) }, GameCardViewModel::class.java to { vm })
        val title = host.requireViewById<TextView>(R.id.gameTitle)
        // The title comes from the database cache and the launchers come from the network, so both
        // are awaited.
        graph.waitFor { title.text == "Doom" && vm.launchersLiveData.value.isNotEmpty() }
        return host to vm
    }

    @Test
    fun showsTheGameAndPlayOpensItsQueue() {
        val (host, vm) = cardOfDoom("""{"status":"waiting","number":3,"game_name":"Doom","played_minutes":12}""")

        // The trailer's pause button hides itself and offers play (BottomSheetClickListener kind 2).
        host.requireViewById<View>(R.id.videoPause).performClick()
        // After pause, the play control is shown.
        assertEquals(View.VISIBLE, host.requireViewById<View>(R.id.videoPlay).visibility)

        host.requireViewById<TextView>(R.id.actionPlay).performClick()
        graph.waitFor { vm.oneTimeEvents.value is GameCardEvent.NeedQueue }
        // Launcher 9 comes from the details answer, and 12 minutes and place 3 from the queue
        // answer; the "waiting" status arrives as "active".
        assertEquals(GameCardEvent.NeedQueue(9, "Doom", 12, "active", 3), vm.oneTimeEvents.value)
        // The host records navigation calls by name.
        assertEquals("navigateTo", host.navigation.last())

        // Play went through MultiClickListener kind 3; the back arrow goes through ClickDelegate kind 1.
        host.requireViewById<View>(R.id.navBack).performClick()
        // The back arrow records "back".
        assertEquals("back", host.navigation.last())
    }

    /** An allowed place goes from the card to the queue, which opens the player on the play URL at once. */
    @Test
    fun anAllowedPlaceOpensThePlayerFromTheQueue() {
        // "allowed" with place 0 is the status that lets the queue open the player directly.
        val (card, vm) = cardOfDoom("""{"status":"allowed","number":0,"game_name":"Doom","played_minutes":12}""")
        card.requireViewById<TextView>(R.id.actionPlay).performClick()
        // The navigation arguments the host recorded become the queue fragment's arguments.
        graph.waitFor { vm.oneTimeEvents.value is GameCardEvent.NeedQueue && card.navigatedWith.isNotEmpty() }

        // The play URL answer must exist before the queue screen appears, since the queue requests
        // it at once.
        graph.server.answer("POST", "api/game_launchers/9/mobile/", """{"play_url":"playkey://run?token=1"}""")
        val queue = GameQueueFragment().apply { arguments = card.navigatedWith.last() }
        // The last lambda sets the fragment's analytics and tracker through the generated members
        // injector.
        val host = HiltFragmentHost.show(queue, GameQueueViewModel::class.java to { GameQueueViewModel_Factory.newInstance(graph.games, graph.user) }) {
            (it as? GameQueueFragment)?.let { f -> GameQueueFragment_MembersInjector.injectAnalytics(f, graph.analytics); GameQueueFragment_MembersInjector.injectTracker(f, graph.tracker) }
        }
        var player: Intent? = null
        // The same polling pattern as above keeps the first started activity.
        graph.waitFor { player = shadowOf(host).nextStartedActivity ?: player; player != null }
        assertEquals("games.my.cloud.feature_player.PlayKeyCloudActivity", player!!.component!!.className)
        // The play URL becomes the intent's data.
        assertEquals("playkey://run?token=1", player!!.dataString)
    }
}
