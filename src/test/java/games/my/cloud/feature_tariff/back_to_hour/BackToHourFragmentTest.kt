/*
 * Checks the back-to-hour dialog. Cancel only navigates back, while confirm first sets a result
 * for the previous fragment and then navigates back.
 */
package games.my.cloud.feature_tariff.back_to_hour

import android.view.View
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import games.my.cloud.feature_tariff.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class BackToHourFragmentTest {
    @Test
    fun cancelOnlyClosesAndConfirmReturnsTheChoiceFirst() {
        val host = HiltFragmentHost.show(BackToHourFragment(), BackViewModel::class.java to { BackViewModel() })

        host.findViewById<View>(R.id.action_cancel)!!.performClick()
        assertEquals(listOf("back"), host.navigation)
        host.findViewById<View>(R.id.action_confirm)!!.performClick()
        // host.navigation accumulates, so the confirm calls follow the earlier back, and the
        // result must be set before leaving.
        assertEquals(listOf("back", "setResultToPrevFragment", "back"), host.navigation)
    }
}
