/*
 * Robolectric tests of the fast-login bottom sheet, opened through its Builder on a plain
 * FragmentActivity. Each test shows the sheet, drains the main looper, takes the fragment's root
 * view as a VkFastLoginView and polls with waitFor until the expected state appears. Requests go
 * to the server inherited from SocialStandInTest: each test registers its canned answer before the
 * click that sends the call, then reads the recorded calls to check their parameters. The tests
 * cover the phone entry, the country chooser, the terms link and an account provider that throws.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.waitFor
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.consent.VkConsentScreenBottomSheetFragment
import com.vk.jalsavel.client.JalsaVelInfoProvider
import com.vk.jalsavel.client.VkOneTimeCacheJalsaVelInfoProvider
import games.my.cloud.R
import java.lang.reflect.Proxy
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * sdk-fast-login: the sheet the offerwall's connect link opens (its Builder().show call) shows, with
 * no saved account, the phone entry, and the typed phone is checked with auth.validatePhone on the
 * social stand-in. A sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.ui.fastlogin"])
class VkFastLoginBottomSheetFragmentTest : SocialStandInTest() {

    @Test
    fun thePhoneEntryShowsAndThePhoneIsChecked() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VkFastLoginBottomSheetFragment.Builder().show(activity.supportFragmentManager, "offerwall")
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<VkFastLoginBottomSheetFragment>().single().requireView() as VkFastLoginView
        // The phone field is only safe to use once progress is hidden as well, so the wait checks
        // both. With nothing typed, continue starts disabled.
        waitFor("the phone entry") { view.phoneView.visibility == View.VISIBLE && view.progress.visibility == View.GONE }
        assertFalse(view.continueButton.isEnabled)

        // The answer is registered before the click, because the presenter's request can go out as
        // soon as continue is pressed.
        server.answer("auth.validatePhone", """{"sid":"sid-7","validation_type":"sms"}""")
        view.phoneView.phoneEditText.setText("9001234567")
        // Typing the number is enough to enable continue; this is checked right after setText,
        // with no looper drain in between.
        assertTrue(view.continueButton.isEnabled)
        view.continueButton.performClick()
        // The sid from the answer showing up on the presenter proves that the response was
        // consumed.
        waitFor("the check") { view.presenter.sid == "sid-7" }
        val call = server.calls.last { it.method == "auth.validatePhone" }
        // The default country's code comes before the typed digits, so only the end of the sent
        // phone is compared.
        assertTrue(call.params["phone"]!!.endsWith("9001234567"))
        // The presenter is still in EnterLoginState after the check and holds the typed digits
        // without the code; the cast fails the test if the state changed.
        assertEquals("9001234567", (view.presenter.state as VkFastLoginState.EnterLoginState).phone.phoneWithoutCode)
    }

    @Test
    fun thePickedCountrysCodeIsUsed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VkFastLoginBottomSheetFragment.Builder().show(activity.supportFragmentManager, "offerwall")
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<VkFastLoginBottomSheetFragment>().single().requireView() as VkFastLoginView
        // The country view is clicked only after it becomes enabled.
        waitFor("the country list to be offered") { view.phoneView.visibility == View.VISIBLE && view.phoneView.countryView.isEnabled }

        view.phoneView.countryView.performClick()
        // The chooser is a separate fragment tagged VkChooseCountry; its view exists only after
        // its transaction has run.
        waitFor("the country list") { activity.supportFragmentManager.findFragmentByTag("VkChooseCountry")?.view != null }
        // The list is taken as the chooser root's second child, so a change to that layout breaks
        // this index.
        val list = ((activity.supportFragmentManager.findFragmentByTag("VkChooseCountry")!!.requireView() as ViewGroup).getChildAt(1) as ListView)
        // Rows are matched by their string form, name then code; single() fails if no row or more
        // than one row matches.
        val belarus = (0 until list.adapter.count).single { list.adapter.getItem(it) == "Belarus +375" }
        // performItemClick with the row's own view drives the list's item click listener, which is
        // what puts the picked code into the country view.
        list.performItemClick(list.adapter.getView(belarus, null, list), belarus, belarus.toLong())
        assertEquals("+375", view.phoneView.countryView.text.toString())

        server.answer("auth.validatePhone", """{"sid":"sid-8","validation_type":"sms"}""")
        view.phoneView.phoneEditText.setText("291234567")
        view.continueButton.performClick()
        waitFor("the check") { view.presenter.sid == "sid-8" }
        // The sent number is the picked code followed by the typed digits: "+375" and "291234567"
        // give "+375291234567".
        assertEquals("+375291234567", server.calls.last { it.method == "auth.validatePhone" }.params["phone"])
    }

    @Test
    fun theTermsLinkOpensTheConsentSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VkFastLoginBottomSheetFragment.Builder().show(activity.supportFragmentManager, "offerwall")
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<VkFastLoginBottomSheetFragment>().single().requireView() as VkFastLoginView
        waitFor("the phone entry") { view.phoneView.visibility == View.VISIBLE }

        view.termsMore.performClick()
        // The consent sheet does not open at once: right after the click no fragment has its tag.
        // It appears only after the looper advances 120 ms, so its opening is posted with a delay
        // of at most that.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ConsentScreen") == null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120))
        val consent = activity.supportFragmentManager.findFragmentByTag("ConsentScreen") as VkConsentScreenBottomSheetFragment
        // Only the end of the title is compared, so the check holds whatever app label comes
        // first.
        assertTrue(consent.requireView().requireViewById<TextView>(R.id.vk_consent_title).text.endsWith("asks for access"))
    }

    @Test
    fun aFailedAccountLoadShowsThePhoneEntry() {
        // Reflection swaps the private provider field inside the one-time cache held by the client
        // config, so the sheet's account load reaches a dynamic proxy.
        val field = VkOneTimeCacheJalsaVelInfoProvider::class.java.getDeclaredField("provider").apply { isAccessible = true }
        val cache = VkClientAuthLib.config.jalsaVelInfoProvider
        val kept = field.get(cache)
        // The proxy answers getTimeout with 1 and throws from every other method, so the account
        // lookup fails quickly.
        field.set(cache, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(JalsaVelInfoProvider::class.java)) { _, m, _ ->
            if (m.name == "getTimeout") 1L else throw IllegalStateException("no answer") })
        // The original provider is restored in finally, because the config outlives this test in
        // the sandbox; a failed wait must not leave the throwing proxy in place.
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            VkFastLoginBottomSheetFragment.Builder().show(activity.supportFragmentManager, "offerwall")
            shadowOf(Looper.getMainLooper()).idle()
            val view = activity.supportFragmentManager.fragments.filterIsInstance<VkFastLoginBottomSheetFragment>().single().requireView() as VkFastLoginView
            // A failed load must end in the phone entry with progress hidden, not in a spinner
            // that never stops.
            waitFor("the phone entry") { view.phoneView.visibility == View.VISIBLE && view.progress.visibility == View.GONE }
        } finally {
            field.set(cache, kept)
        }
    }
}
