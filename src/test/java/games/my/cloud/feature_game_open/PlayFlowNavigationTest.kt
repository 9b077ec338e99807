/*
 * Builds a NavHostController over app_nav_graph, registers the screen and dialog navigators from
 * RootNavigationTest, and binds RootNavigation to it. Each test then checks where a navigation
 * call lands by reading currentDestination and the back stack arguments. The last test also shows
 * the reward fail fragment with a shared view model. It checks the email intent that the
 * fragment's support line starts.
 */
package games.my.cloud.feature_game_open

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import games.my.cloud.R
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.feature_game_open.reward.RewardFailFragment
import games.my.cloud.feature_game_open.reward.RewardSharedViewModel
import games.my.cloud.feature_game_open.reward.RewardSharedViewModel_Factory
import games.my.cloud.featureroot.RootNavigation
import games.my.cloud.featureroot.RootNavigationTest
import games.my.cloud.repositories.CloudGraph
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

/** The ids the play flow's screens navigate by, followed through the app's navigation over its graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class PlayFlowNavigationTest {
    private val graph = CloudGraph()
    /**
     * Order matters here. setViewModelStore throws once the back stack is not empty, and setGraph
     * needs a navigator for every destination type, so both come before the graph.
     */
    private val controller = NavHostController(graph.context).apply {
        setViewModelStore(ViewModelStore())
        navigatorProvider.addNavigator(RootNavigationTest.Screens())
        navigatorProvider.addNavigator(RootNavigationTest.Dialogs())
        setGraph(R.navigation.app_nav_graph)
    }
    /**
     * RootNavigation acts only through the controller bound here.
     */
    private val navigation = RootNavigation(graph.context).apply { bindController(controller) }

    @After
    fun tearDown() = graph.close()

    /**
     * A null current destination counts as not there.
     */
    private fun at(id: Int) = controller.currentDestination?.id == id

    /** Play while signed out saves the card's path (as GameCardFragment does); once signed in, it opens the card to play. */
    @Test
    fun thePathSavedForSignInLeadsBackToTheCardToPlay() {
        // setPath only stores a target and its arguments; followPath performs the navigation
        // later.
        navigation.setPath(R.id.authSocialFragment, bundleOf("gameId" to 5, "SHOULD_PLAY" to true))
        navigation.followPath()
        // The saved path ends on gameFragment with SHOULD_PLAY still set in the entry's arguments.
        assertEquals(true, at(R.id.gameFragment) && controller.currentBackStackEntry!!.arguments!!.getBoolean("SHOULD_PLAY"))
    }

    @Test
    fun buttonsToTheGamesAndToSignInReachTheirScreens() {
        navigation.navigateTo(R.id.gamesFragment, bundleOf("onlyMail" to true)) // launcher-only notice
        // The graph resolves gamesFragment to the bottom-nav destination, and the "onlyMail"
        // argument comes through.
        assertEquals(true, at(R.id.bottom_nav_second_item) && controller.currentBackStackEntry!!.arguments!!.getBoolean("onlyMail"))
        navigation.navigateTo(R.id.navLogin) // the search's login button
        assertEquals(true, at(R.id.auth_method_fragment))
        navigation.navigateTo(2131427457) // over-limit "to the main screen"
        assertEquals(true, at(R.id.libraryFragment))
        // Leaves the library first, so the next check proves the raw id leads back to it.
        navigation.navigateTo(R.id.gameFragment)
        navigation.navigateTo(2131427508) // reward no-access "to the library"
        assertEquals(true, at(R.id.libraryFragment))
        navigation.navigateTo(R.id.action_to_plans) // a plans link, or a link that needs a plan (RootActivity.onNewIntent)
        assertEquals(true, at(R.id.tariffPickerFragment))
    }

    /** No minutes after the ad: the fail screen's no-reward variant, whose support line writes to support. */
    @Test
    fun noRewardAfterTheAdOffersAnEmailToSupport() {
        // The action id belongs to rewardSuccess, so the controller must be there before the
        // action can be resolved.
        navigation.navigateTo(R.id.rewardSuccess)
        navigation.navigateTo(R.id.action_rewardSuccessFragment_to_rewardNoFragment)
        assertEquals(true, at(R.id.rewardFail))

        // The user is loaded before the view model is built, so the view model starts with a known
        // user.
        graph.server.answer("GET", "api/users/me/", games.my.cloud.repositories.CloudGraph.MONTHLY_USER)
        runBlocking { graph.user.loadUser() }
        val vm = RewardSharedViewModel_Factory.newInstance(CheckEventRepoImpl_Factory.newInstance(PairRemoteDataSetImpl(graph.cloudApi), graph.auth),
            graph.user, object : DeviceId { override fun observeId() = MutableStateFlow<String?>("dev") })
        // An empty fragment just brings up the host activity.
        val host = HiltFragmentHost.show(Fragment())
        // The reward screens share the activity's view model.
        ViewModelProvider(host, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>) = vm as T
        })[RewardSharedViewModel::class.java]
        // The back stack entry's arguments carry the variant chosen by the action, here the
        // no-reward one.
        val fail = RewardFailFragment().apply { arguments = controller.currentBackStackEntry!!.arguments }
        // commitNow makes the view and binding exist before the assertions run.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fail).commitNow()
        assertEquals("No minutes were added", fail.binding.titleTV.text.toString())

        fail.binding.subtitleTV.performClick()
        var sent: Intent? = null
        // nextStartedActivity consumes each intent, so the first non-null one is kept while
        // polling.
        graph.waitFor { sent = shadowOf(host).nextStartedActivity ?: sent; sent != null }
        // The started intent wraps the email intent under EXTRA_INTENT, as a chooser does.
        val email = sent!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The email has one recipient, the support address.
        assertEquals(listOf("support@studio.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
