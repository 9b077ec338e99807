/*
 * Checks logout in two stages. First, a navigation controller built on the app's graph follows the
 * settings log-out action and is expected to land on the confirm dialog destination. Second, the
 * logout dialog is shown in a host activity with a factory-built view model, and Yes is pressed.
 * The test expects sign-out, an unregistered user and two recorded navigations.
 */
package games.my.cloud.feature_settings.logout

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import games.my.cloud.R
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.featureroot.RootNavigation
import games.my.cloud.repositories.CloudGraph
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class LogoutDialogFragmentTest {
    private val graph = CloudGraph()

    /** Stand in for the fragment and dialog navigators: destinations are entered without fragments. */
    @Navigator.Name("fragment")
    private class Screens : Navigator<NavDestination>() { override fun createDestination() = NavDestination(this) }
    /**
     * The name must match the navigator type that dialog destinations in the graph use.
     */
    @Navigator.Name("dialog")
    private class Dialogs : Navigator<NavDestination>() { override fun createDestination() = NavDestination(this) }

    @After
    fun tearDown() = graph.close()

    @Test
    fun settingsLogOutRowAsksFirstAndYesSignsOutToTheSignIn() {
        // The navigators are registered before setGraph, because building the graph needs a
        // navigator for each destination type it contains.
        val controller = NavHostController(graph.context).apply {
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(R.navigation.app_nav_graph)
        }
        // RootNavigation is bound to this controller, so its navigateTo calls move the controller.
        val navigation = RootNavigation(graph.context).apply { bindController(controller) }
        navigation.navigateTo(R.id.settings_main_fragment)
        // the settings list's "Log out" row (SettingsMainEvent.OnLoggedOut)
        navigation.navigateTo(R.id.action_fragment_settings_main_to_fragment_login)
        // The action named for the login screen is expected to stop first on the confirm dialog.
        assertEquals(R.id.confirmLogoutFragment, controller.currentDestination?.id)

        graph.server.answer("GET", "api/users/me/", CloudGraph.MONTHLY_USER)
        runBlocking { graph.user.loadUser() }
        // The factory map is set before the activity is built, because this test does not use
        // show.
        HiltFragmentHost.viewModels = mapOf(LogoutViewModel::class.java to { LogoutViewModel_Factory.newInstance(graph.user, graph.intents) })
        val host = Robolectric.buildActivity(HiltFragmentHost::class.java).setup().get()
        LogoutDialogFragment().show(host.supportFragmentManager, "logout")
        // Idling lets the dialog attach before its button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        host.click("Yes")
        // Sign-out runs asynchronously and ends with two navigations, so the test waits for both
        // before asserting.
        graph.waitFor { host.navigation.size == 2 }
        // Both flags must be off: the session is gone and the user is no longer registered.
        assertEquals(listOf(false, false), listOf(graph.auth.isAuthorized, runBlocking { graph.user.isUserRegistered() }))
        assertEquals(listOf("navigateTo", "navigateTo"), host.navigation)
    }
}
