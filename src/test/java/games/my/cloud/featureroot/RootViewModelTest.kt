/*
 * Checks how RootViewModel collects retry actions under the current global error. Another
 * showError with the same type adds its action under a new key. A different type replaces all
 * actions and the error. clearError empties both. The repository reports "not started", and
 * AuthWorkflow is a bare proxy.
 */
package games.my.cloud.featureroot

import android.app.Application
import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.ErrorGlobalTypes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stat.RootRepository
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RootViewModelTest {

    private val stats = object : RootRepository {
        override fun isStarted() = false
        override fun start() {}
    }
    /**
     * A java.lang.reflect.Proxy whose handler returns null for every call, so the interface can be
     * passed in without an implementation.
     */
    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthWorkflow::class.java)) { _, _, _ -> null } as AuthWorkflow

    @Test
    fun errorPanelKeepsRetriesOfOneErrorTypeAndDropsThemOnAnotherOrOnClear() {
        val vm = RootViewModel(stats, auth)
        vm.showError(ErrorGlobalTypes.NETWORK, "games", {})
        vm.showError(ErrorGlobalTypes.NETWORK, "user", {})
        assertEquals(ErrorGlobalTypes.NETWORK, vm.error.value)
        // The keys come back in the order they were added: "games" before "user".
        assertEquals(listOf("games", "user"), vm.pendingActions.keys.toList())

        // A null action is accepted, and its key is still recorded once the type changes to TECH.
        vm.showError(ErrorGlobalTypes.TECH, "plans", null)
        assertEquals(ErrorGlobalTypes.TECH, vm.error.value)
        assertEquals(listOf("plans"), vm.pendingActions.keys.toList())

        vm.clearError()
        assertNull(vm.error.value)
        assertEquals(0, vm.pendingActions.size)
    }
}
