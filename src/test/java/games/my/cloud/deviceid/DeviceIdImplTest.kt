/*
 * Checks that the device id source, in this Robolectric setup, emits a random UUID, writes it
 * under "deviceId" in the "deviceIdStore" preference, and gives the same value back from a second
 * instance built over the same preferences.
 */
package games.my.cloud.deviceid

import androidx.test.core.app.ApplicationProvider
import games.my.cloud.usecases.preferences.impl.di.InternalPreferencesModule
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeviceIdImplTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * One preferences object serves both observe() calls, so the second instance reads what the
     * first one stored.
     */
    private val prefs = InternalPreferencesModule().providePreferencesFabric(context)

    /**
     * Builds a fresh DeviceIdImpl on each call, skips null emissions and returns the first real
     * id; the 10 s timeout fails the test instead of hanging it.
     */
    private fun observe() = runBlocking {
        withTimeout(10_000) { DeviceIdImpl(context, prefs, CoroutineScope(Dispatchers.IO)).observeId().filterNotNull().first() }
    }

    @Test
    fun withoutAnAdvertisingIdARandomIdIsMadeOnceAndKept() {
        val first = observe()

        // Throws IllegalArgumentException, and so fails the test, if the id is not in UUID form.
        UUID.fromString(first)
        // The id is published before it is stored.
        val store = prefs.getPreference("deviceIdStore")
        // Polls every 10 ms with no limit of its own.
        while (store.getString("deviceId") == null) Thread.sleep(10)
        assertEquals(first, store.getString("deviceId"))
        // A new instance must return the stored id rather than make a new one.
        assertEquals(first, observe())
    }
}
