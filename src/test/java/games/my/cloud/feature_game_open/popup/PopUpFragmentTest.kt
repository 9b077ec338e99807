/*
 * Shows two pop-up dialogs over one host, one without arguments and one with a title argument. It
 * checks the default title, the overridden one, and that the positive button goes back. Both
 * dialogs share the host's fragment manager, and a single looper idle creates both views.
 */
package games.my.cloud.feature_game_open.popup

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class PopUpFragmentTest {
    @Test
    fun showsSessionExpiredUnlessToldOtherwiseAndOkGoesBack() {
        val host = HiltFragmentHost.show(Fragment(), PopUpViewModel::class.java to { PopUpViewModel() })
        val plain = PopUpFragment().also { it.show(host.supportFragmentManager, null) }
        // The title override is passed under PopUpFragment.POPUP_KEY_TITLE and set before show.
        val told = PopUpFragment().apply { arguments = bundleOf(PopUpFragment.POPUP_KEY_TITLE to "Maintenance") }
        told.show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Your session has expired", plain.binding.title.text.toString())
        assertEquals("Maintenance", told.binding.title.text.toString())
        plain.binding.positiveButton.performClick()
        // Only the plain dialog's button is clicked, so exactly one back entry is expected.
        assertEquals(listOf("back"), host.navigation)
    }
}
