package games.my.cloud.feature_game_open.game_card

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import entities.GameCachedItem
import entities.GameEntity
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.feature_game_open.R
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
import org.robolectric.annotation.Config
import promocode.PairRemoteDataSetImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class GameCardFragmentTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    @Test
    fun showsTheGameAndPlayOpensItsQueue() {
        runBlocking { graph.db.getGamesDao().cacheGames(listOf(GameCachedItem(
            GameEntity(5, "Doom", null, "doom", null, "Hell on Mars", null, null, null, null, true, null, null, false), emptyList()))) }
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
            .answer("GET", "api/games/doom", """{"id":77,"is_sellable":true,"launchers":[
            {"id":9,"launcher":"Steam","slug":"steam","buy_link":null,"is_buyable":true}]}""")
            .answer("POST", "api/game_launchers/9/queue/", """{"status":"waiting","number":3,"game_name":"Doom","played_minutes":12}""")
        runBlocking { graph.user.loadUser() }
        val vm = GameCardViewModel_Factory.newInstance(graph.auth, graph.user, graph.games,
            LaunchersRepositoryImpl_Factory.newInstance(graph.cloudApi, graph.db.getGamesDao(), graph.auth), graph.intents,
            CheckEventRepoImpl_Factory.newInstance(PairRemoteDataSetImpl(graph.cloudApi), graph.auth)) { object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") } }

        val host = HiltFragmentHost.show(GameCardFragment().apply { arguments = bundleOf("gameId" to 5) }, GameCardViewModel::class.java to { vm })
        val title = host.requireViewById<TextView>(R.id.gameTitle)
        graph.waitFor { title.text == "Doom" && vm.launchersLiveData.value.isNotEmpty() }

        // The trailer's pause button hides itself and offers play (BottomSheetClickListener kind 2).
        host.requireViewById<View>(R.id.videoPause).performClick()
        assertEquals(View.VISIBLE, host.requireViewById<View>(R.id.videoPlay).visibility)

        host.requireViewById<TextView>(R.id.actionPlay).performClick()
        graph.waitFor { vm.oneTimeEvents.value is GameCardEvent.NeedQueue }
        assertEquals(GameCardEvent.NeedQueue(9, "Doom", 12, "DENIED", 3), vm.oneTimeEvents.value)
        assertEquals("navigateTo", host.navigation.last())

        // Play went through MultiClickListener kind 3; the back arrow goes through ClickDelegate kind 1.
        host.requireViewById<View>(R.id.navBack).performClick()
        assertEquals("back", host.navigation.last())
    }
}
