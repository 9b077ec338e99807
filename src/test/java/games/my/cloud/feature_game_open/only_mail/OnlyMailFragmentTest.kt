/*
 * Shows the only-mail dialog over an empty host fragment with a game name in its arguments. It
 * then checks that the name appears in the title and that each of the two action buttons
 * navigates. The host builds the dialog's view model from the factory lambda given with its class.
 */
package games.my.cloud.feature_game_open.only_mail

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
class OnlyMailFragmentTest {
    @Test
    fun namesTheGameAndLeadsToThePlansOrTheGames() {
        val host = HiltFragmentHost.show(Fragment(), OnlyMailViewModel::class.java to { OnlyMailViewModel_Factory.newInstance() })
        val dialog = OnlyMailFragment().apply { arguments = bundleOf("gameName" to "Doom") }
        dialog.show(host.supportFragmentManager, null)
        // Idling the main looper runs the pending fragment transaction, so the dialog's view and
        // binding exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Game Doom is not available on your plan (Вашем тарифе)", dialog.binding.title.text.toString())
        dialog.binding.actionPlans.performClick()
        dialog.binding.actionGames.performClick()
        // There is one navigateTo entry per click, in click order. A missing or extra navigation
        // from either button fails the check.
        assertEquals(listOf("navigateTo", "navigateTo"), host.navigation)
    }
}
