/*
 * Scripts email.getEmailForBinding on the test server and creates a FragmentActivity with an
 * AppCompat theme. It then fetches the OAuthUiComponent for that activity through ScopeHolder and
 * starts email matching, collecting each reported state. After waiting for a state, the test reads
 * the MailMatchingModal sheet and taps its confirm button. It waits for the sheet's removal before
 * checking which intent was started.
 */
package com.vk.auth.oauth.component.impl.matching

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.vk.auth.oauth.component.di.OAuthUiComponent
import com.vk.auth.oauth.component.matching.EmailMatching
import com.vk.auth.waitFor
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.di.getComponent
import games.my.cloud.R
import games.my.cloud.ThisApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scopes.ScopeHolder
import stubs.social.SocialStandInTest

/**
 * sdk-external-oauth, mail matching: the app's OAuth component asks email.getEmailForBinding, offers
 * the bound address in a sheet, and its button opens that mailbox and closes the sheet. A sandbox of
 * its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.oauth.component.impl.matching"])
class EmailMatchingTest : SocialStandInTest() {

    @Test
    fun theBoundAddressIsOfferedAndItsMailboxOpens() {
        ApplicationProvider.getApplicationContext<ThisApp>()
        server.answer("email.getEmailForBinding",
            """{"email":"ann@mail.example","mobile_link":"mailapp://inbox","web_link":"https://mail.example/inbox"}""")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val states = mutableListOf<EmailMatching.MatchingState>()

        // The component is looked up in the scope wrapped around this activity, and startMatching
        // receives the activity, which is why the sheet shows up in its fragment manager.
        getComponent(ScopeHolder.wrap(activity), OAuthUiComponent::class).emailMatching.startMatching(activity) { states += it }
        waitFor("matching state") { states.isNotEmpty() }

        // single() also fails if more than one state arrived, so exactly one Success is required.
        assertTrue(states.single() is EmailMatching.MatchingState.Success)
        assertTrue(server.calls.any { it.method == "email.getEmailForBinding" })
        val sheet = activity.supportFragmentManager.findFragmentByTag("MailMatchingModal") as ModalBottomSheet
        val dialog = sheet.dialog!!
        assertTrue(dialog.requireViewById<TextView>(R.id.tvDescription).text.contains("ann@mail.example"))
        dialog.requireViewById<TextView>(R.id.btnConfirm).performClick()
        waitFor("sheet closed") { activity.supportFragmentManager.findFragmentByTag("MailMatchingModal") == null }

        val opened = shadowOf(activity).nextStartedActivity
        // The opened intent is ACTION_VIEW with mobile_link as its data; web_link from the same
        // answer is not the one opened here.
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse("mailapp://inbox")), listOf(opened.action, opened.data))
    }
}
