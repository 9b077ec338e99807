package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.R
import com.vk.auth.init.welcome.ChooseAuthMethodFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.VkOAuthService
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import games.my.cloud.ThisApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * sdk-external-oauth, an OAuth account bound to another profile: the sheet names the service; keeping
 * the old profile starts the sign-in over from the host's welcome screen. A sandbox of its own, as the
 * host activity's tests have: the started host leaves the kit's state behind.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.oauth.component.impl.errorrouter.deps"])
class AlreadyBoundModalTest {

    @Test
    fun cancellingStartsTheSignInOverFromTheWelcomeScreen() {
        ApplicationProvider.getApplicationContext<ThisApp>()
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<DefaultAuthActivity>).setup().get()
        activity.authConfig.router.openLoginPassword("", false)

        AlreadyBoundModal(activity.authConfig, "AlreadyBound", R.string.vk_auth_account_already_bound,
            R.string.vk_auth_forcebly_remove_link_caption, GoogleNewNumberAction(), VkOAuthService.GOOGLE).show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("AlreadyBound") as ModalBottomSheet).dialog!!
        val cancel = dialog.requireViewById<TextView>(com.vk.core.ui.R.id.vk_modal_button_negative)
        assertEquals("Cancel", cancel.text.toString())
        cancel.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is ChooseAuthMethodFragment)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    // An ESIA profile not confirmed: "how to confirm" opens the portal's help page and leaves the sign-in.
    // A sandbox of its own: the sheet buttons' double-tap guard is shared, and the other test's click holds it.
    @Test
    @Config(instrumentedPackages = ["callbacks"])
    fun anUnconfirmedEsiaProfileOpensTheHelpPageAndLeaves() {
        ApplicationProvider.getApplicationContext<ThisApp>()
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<DefaultAuthActivity>).setup().get()

        EsiaAccountNotConfirmedModal(activity.authConfig).show(activity)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("EsiaAccountNotConfirmed") as ModalBottomSheet).dialog!!
        dialog.requireViewById<TextView>(com.vk.core.ui.R.id.vk_modal_more).performClick()

        assertEquals("https://www.gosuslugi.ru/help/faq/login/2", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }
}
