/*
 * Checks RootNavigation against a real NavHostController that inflates the app's navigation graph.
 * Both navigators are replaced by ones that enter destinations without creating fragments or
 * dialogs. Each test gets its own controller, already bound to a RootNavigation through
 * bindController. The tests cover the start destination, a navigation request for an id outside
 * the graph, a saved path that is followed only once, and a result that can be read only while a
 * controller is bound.
 */
package games.my.cloud.featureroot

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootNavigationTest {

    /** Stands in for the fragment navigator: destinations are entered without fragments. */
    @Navigator.Name("fragment")
    internal class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /** Stands in for the dialog navigator of the graph's sheets and dialogs. */
    @Navigator.Name("dialog")
    internal class Dialogs : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val controller = NavHostController(context).apply {
        // Gives the controller a ViewModelStore for its back stack entries to be scoped to.
        setViewModelStore(ViewModelStore())
        navigatorProvider.addNavigator(Screens())
        navigatorProvider.addNavigator(Dialogs())
        // Both navigators are registered before setGraph because inflation resolves each
        // destination's navigator by name. Setting the graph also enters its start destination.
        setGraph(R.navigation.app_nav_graph)
    }
    private val navigation = RootNavigation(context).apply { bindController(controller) }

    @Test
    fun appGraphStartsOnTheSplashAndAMissingDestinationIsOnlyLogged() {
        assertEquals(R.id.splashFragment, controller.currentDestination?.id)
        // The test expects navigateTo to return without throwing and to leave the controller on
        // the splash screen.
        navigation.navigateTo(R.id.registration_success_screen)
        assertEquals(R.id.splashFragment, controller.currentDestination?.id)
    }

    @Test
    fun savedPathIsFollowedOnceThenBackLeavesTheScreen() {
        navigation.setPath(R.id.splashFragment, null)
        assertTrue(navigation.shouldUpdate.value)
        // The first followPath returns true and the second returns false, so the saved path is
        // used up by the first follow.
        assertTrue(navigation.followPath())
        assertFalse(navigation.followPath())
        navigation.completePathEvent()
        assertFalse(navigation.shouldUpdate.value)
        navigation.back()
        navigation.back()
        // After two back calls the back stack is empty, so currentDestination reads null.
        assertNull(controller.currentDestination)
    }

    @Test
    fun resultSetOnTheCurrentScreenIsTracked() {
        navigation.setCurrentResult("key", 7)
        assertEquals(7, navigation.trackResult<Int>("key").value)
        // Once the controller is unbound, the same key yields a null value. The result is only
        // reachable while a controller is bound.
        navigation.unbindController()
        assertNull(navigation.trackResult<Int>("key").value)
    }
}
