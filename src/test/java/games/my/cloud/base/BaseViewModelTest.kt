package games.my.cloud.base

import android.app.Application
import games.my.cloud.interfaces.BaseNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseViewModelTest {

    private object Retry : ScreenEvent

    private class Vm : BaseViewModel<ScreenEvent>() {
        override val errorHandler: (Throwable) -> Unit = {}
    }

    @Test
    fun repeatLastResendsTheMarkedEventOnceToOneObserverUntilCleared() {
        val vm = Vm()
        val got = mutableListOf<ScreenEvent>()
        vm.oneTimeEvents.observeForever { got += it }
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
        val destinations = mutableListOf<Any?>()
        val vm = Vm()
        vm.vmNavigation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseNavigation::class.java)) { _, method, args ->
            if (method.name == "navigateTo") destinations += args[0]
            null
        } as BaseNavigation
        vm.forceUpdate()
        assertEquals(listOf<Any?>(games.my.cloud.R.id.splashFragment), destinations)
    }
}
