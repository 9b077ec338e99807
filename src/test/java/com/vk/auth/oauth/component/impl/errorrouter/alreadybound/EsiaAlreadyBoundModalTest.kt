/*
 * Scripts the test server so that an OAuth token request with the password grant for "ann" and
 * force_remove_link=1 returns a token for user 9, followed by a profile answer. The test then
 * registers a result callback, shows EsiaAlreadyBoundModal over a plain FragmentActivity and taps
 * its positive button. The callback fills heard, which the test polls while pumping the main
 * looper. The @After hook removes the callback so the shared registry does not keep it between
 * tests.
 */
package com.vk.auth.oauth.component.impl.errorrouter.alreadybound

import account.AuthAccount
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import authstate.AuthState
import com.vk.auth.handlers.AuthResultCallback
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.core.ui.R
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import games.my.cloud.ThisApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * sdk-external-oauth, "already bound": the sheet over the sign-in asks whether to unlink the account
 * from the other profile; unlinking signs in again with the same grant and force_remove_link=1, and the
 * registered callback hears the session. A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.oauth.component.impl.errorrouter.alreadybound"])
class EsiaAlreadyBoundModalTest : SocialStandInTest() {
    /**
     * Holds the accounts passed to the callback's first lambda; the polling loop below waits until
     * this list is non-empty.
     */
    private val heard = mutableListOf<AuthAccount>()
    private val callback = AuthResultCallback({ heard += it }, {})

    @After
    fun unregister() = AuthCallbackRegistry.remove(callback)

    @Test
    fun unlinkingSignsInAgainWithForceRemoveLink() {
        ApplicationProvider.getApplicationContext<ThisApp>()
        server.oauth("token", """{"access_token":"esia-token","user_id":9,"secret":"s","expires_in":86400}""",
            mapOf("grant_type" to "password", "username" to "ann", "force_remove_link" to "1"))
            .answer("account.getProfileShortInfo", """{"user_id":9,"first_name":"Ann"}""")
        AuthCallbackRegistry.add(callback)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is applied before setup(), which runs onCreate, so the activity is created
        // with an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()

        EsiaAlreadyBoundModal(AuthState.buildAuthRequest("ann", "pw", null, true), activity).showModal()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("EsiaAlreadyBoundModal") as ModalBottomSheet
        val dialog = sheet.dialog!!
        assertEquals("Unlink and sign in", dialog.requireViewById<TextView>(R.id.vk_modal_button_positive).text.toString())
        dialog.requireViewById<TextView>(R.id.vk_modal_button_positive).performClick()
        // The sign-in completes asynchronously, so the loop idles the main looper every 5 ms until
        // an account is heard, and fails with "no sign-in heard" after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (heard.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no sign-in heard" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        // Exactly one account is expected, carrying the scripted token "esia-token" and user id 9.
        assertEquals(listOf("esia-token" to 9L), heard.map { it.accessToken to it.uid.value })
    }
}
