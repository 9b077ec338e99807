/*
 * Checks BaseViewModel's repeatable one-time event, its force update and the handleLoadError
 * extension under Robolectric. Vm is the smallest subclass, with an error handler that does
 * nothing. recordNavigation swaps its vmNavigation for a reflection proxy that keeps the first
 * argument of each navigateTo call, so destinations can be compared without a real navigator.
 */
package games.my.cloud.base

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import extensions.handleLoadError
import games.my.cloud.interfaces.BaseNavigation
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    private object Retry : ScreenEvent

    private class Vm : BaseViewModel<ScreenEvent>() {
        override val errorHandler: (Throwable) -> Unit = {}
    }

    /** Where the view model's navigation is sent, in order. */
    private fun Vm.recordNavigation(): MutableList<Any?> {
        val destinations = mutableListOf<Any?>()
        // Every call returns null; only navigateTo's destination is recorded, and all other calls
        // are ignored.
        vmNavigation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseNavigation::class.java)) { _, method, args ->
            if (method.name == "navigateTo") destinations += args[0]
            null
        } as BaseNavigation
        return destinations
    }

    @Test
    fun repeatLastResendsTheMarkedEventOnceToOneObserverUntilCleared() {
        val vm = Vm()
        val got = mutableListOf<ScreenEvent>()
        // observeForever needs no lifecycle owner, so every emitted event lands in got.
        vm.oneTimeEvents.observeForever { got += it }
        // Sends nothing: no event is marked yet. After clearRepeatable the third call also sends
        // nothing, leaving exactly one Retry.
        vm.repeatLast()
        vm.makeRepeatable(Retry)
        vm.repeatLast()
        vm.clearRepeatable()
        vm.repeatLast()
        assertEquals(listOf(Retry), got)
        assertFalse(vm.hasRepeatableEvent())
    }

    @Test
    fun forceUpdateGoesBackToTheSplash() {
        val vm = Vm()
        val destinations = vm.recordNavigation()
        vm.forceUpdate()
        assertEquals(listOf<Any?>(games.my.cloud.R.id.splashFragment), destinations)
    }

    @Test
    fun aLoadErrorOf410ForcesTheUpdateAndAnUnrepeatableOneShowsItsMessage() {
        val vm = Vm()
        val destinations = vm.recordNavigation()
        val fragment = Fragment()
        // commitNow attaches the fragment to a started activity at once, so the toast below has a
        // context.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(fragment, "screen").commitNow()

        // A 410 leads only to the splash screen and shows no toast.
        fragment.handleLoadError(HttpException(Response.error<Any>(410, "".toResponseBody())), vm)
        assertEquals(listOf<Any?>(games.my.cloud.R.id.splashFragment), destinations)
        assertNull(ShadowToast.getTextOfLatestToast())

        // Any other error shows its message as a toast and adds no navigation, so the count stays
        // at one.
        fragment.handleLoadError(IllegalStateException("no games"), vm)
        assertEquals("no games", ShadowToast.getTextOfLatestToast())
        assertEquals(1, destinations.size)
    }
}
