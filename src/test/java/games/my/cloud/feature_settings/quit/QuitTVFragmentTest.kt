/*
 * Checks the quit dialog for TV. Not now only navigates back and leaves the activity running,
 * while Quit finishes the host activity.
 */
package games.my.cloud.feature_settings.quit

import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class QuitTVFragmentTest {
    @Test
    fun notNowGoesBackAndQuitClosesTheApp() {
        // The host supplies QuitViewModel from the given factory, and host.navigation records
        // navigation calls by name.
        val host = HiltFragmentHost.show(QuitTVFragment(), QuitViewModel::class.java to { QuitViewModel_Factory.newInstance() })

        host.click("Not now")
        assertEquals(listOf("back"), host.navigation)
        assertEquals(false, host.isFinishing)

        host.click("Quit")
        assertEquals(true, host.isFinishing)
    }
}
