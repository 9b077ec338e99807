/*
 * Checks AppStateManagerImpl against a platform service found by the AppStateService action and
 * bound through the shadow application. The version can be read only after the main looper
 * delivers the connection. After that, background apps registered and unregistered, a cleared
 * provider and dispose all reach the service object, whose records are compared at the end.
 */
package ru.evlatix.services.appstate

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.evlatix.common.logger.Logger
import stubs.partnertv.AppStateServiceStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStateManagerImplTest {

    @Test
    fun theAppRegistersItsBackgroundStateWithThePlatformService() {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("ru.evlatix.services", "ru.evlatix.services.AppStateHost")
        val service = AppStateServiceStandIn("2.4")
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        // The action is AppStateService's class name, so a lookup by that action resolves to this
        // component.
        shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(AppStateService::class.java.name))
        shadowOf(app).setComponentNameAndServiceForBindService(component, service)

        val manager = AppStateManagerImpl(app, Logger.create("AppState"))
        // Not bound until the main looper delivers the connection: the call fails and gives null
        assertNull(manager.getVersion())
        shadowOf(Looper.getMainLooper()).idle()

        // 2.4 is the version the service object was built with.
        assertEquals("2.4", manager.getVersion())
        manager.registerBackgroundApp("com.example.game")
        manager.registerBackgroundApp("com.example.other")
        manager.unregisterBackgroundApp("com.example.other")
        // Clearing the provider appears on the service as removal of this app's own package.
        manager.setProvider(null)
        manager.dispose("com.example.old")
        // Only game remains, because other was added and then removed.
        assertEquals(setOf("com.example.game"), service.backgroundApps)
        assertEquals(listOf(app.packageName), service.removedProviders)
        assertEquals(listOf("com.example.old"), service.disposed)
    }
}
