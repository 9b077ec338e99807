/*
 * Builds the reward view model from a check-event repository over the cloud API, the loaded
 * monthly user, and a device id fixed to dev. It then checks the ad path. With no pending reward
 * events, an ad is shown and playing afterwards starts the chosen game. With a pending event for
 * this device, another ad is refused.
 */
package games.my.cloud.feature_game_open.reward

import games.my.cloud.deviceid.DeviceId
import games.my.cloud.repositories.CloudGraph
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
@Config(application = android.app.Application::class)
class RewardSharedViewModelTest {
    private val graph = CloudGraph()

    @After
    fun tearDown() = graph.close()

    /**
     * Lazy, so each test registers its check-event answer before the first vm access builds the
     * model and loads the user.
     */
    private val vm by lazy {
        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        runBlocking { graph.user.loadUser() }
        RewardSharedViewModel_Factory.newInstance(CheckEventRepoImpl_Factory.newInstance(PairRemoteDataSetImpl(graph.cloudApi), graph.auth),
            graph.user, object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") })
    }

    @Test
    fun adIsShownThenTheEarnedMinutesStartTheGame() {
        graph.server.answer("GET", "api/advertising/check_event_v2", """{"user_video_rewards":[],"is_ironsource_enabled":true}""")
        // Game 9 is stored here and must come back in the PlayGame event.
        vm.setGameId(9)
        vm.setRewardAvailable(true)
        vm.showAd()
        graph.waitFor { vm.oneTimeEvents.value == RewardEvent.ShowAd }

        vm.playGame()
        graph.waitFor { vm.oneTimeEvents.value is RewardEvent.PlayGame }
        // The event carries the game id set earlier.
        assertEquals(RewardEvent.PlayGame(9), vm.oneTimeEvents.value)
    }

    @Test
    fun pendingRewardEventDeniesAnotherAd() {
        graph.server.answer("GET", "api/advertising/check_event_v2",
            """{"user_video_rewards":[{"event_id":"e1","openudid":"dev"}],"is_ironsource_enabled":true}""")
        vm.showAd()
        // The pending event with openudid dev yields GoToNoAccess instead of ShowAd.
        graph.waitFor { vm.oneTimeEvents.value == RewardEvent.GoToNoAccess }
    }
}
