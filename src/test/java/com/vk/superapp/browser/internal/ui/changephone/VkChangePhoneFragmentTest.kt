/*
 * Checks that VkChangePhoneFragment reports to the listeners in ChangePhoneRegistry. A saved phone
 * gives one PhoneChangeResult and finishes the activity, while destroying the screen without
 * saving gives one CancelResult. open registers the listener and then builds a VkBrowserActivity
 * hosting the fragment for app 70. stop removes the listener again, because the registry is
 * reached statically and keeps its listeners across tests.
 */
package com.vk.superapp.browser.internal.ui.changephone

import android.app.Application
import android.os.Bundle
import com.vk.superapp.browser.internal.bridges.js.features.JsHandlerRegistry
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkChangePhoneFragmentTest {
    private val results = ArrayList<ChangePhoneResult>()
    private val listener: (ChangePhoneResult) -> Unit = { results.add(it) }

    @After
    fun stop() = ChangePhoneRegistry.listeners.remove(listener)

    /**
     * The listener is added before the activity is built, so results from any point in its life
     * are caught.
     */
    private fun open() = run {
        ChangePhoneRegistry.listeners.add(listener)
        val args = Bundle().apply {
            putString(VkBrowserFragment.KEY_URL, "http://127.0.0.1/phone")
            putLong(VkBrowserFragment.KEY_APPLICATION_ID, 70)
        }
        val intent = VkBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), VkChangePhoneFragment::class.java, args)
        Robolectric.buildActivity(VkBrowserActivity::class.java, intent).setup()
    }

    @Test
    fun savedPhoneClosesTheScreenAndReachesTheListeners() {
        val controller = open()
        // Calls the save-phone handler from JsHandlerRegistry directly with a phone string, as the
        // page would; the reply must hold result 1.
        val reply = JsHandlerRegistry.handlers[VkChangePhoneFragment.ACTION_SAVE_PHONE]!!(JSONObject().put("phone", "+7 *** *** ** 12"))
        assertEquals(1, reply!!.getInt("result"))
        assertTrue(controller.get().isFinishing)
        // The results are checked only after destroy and hold just the phone result, so destroying
        // after a save adds no cancel.
        controller.pause().stop().destroy()
        assertEquals(listOf(ChangePhoneResult.PhoneChangeResult("+7 *** *** ** 12")), results)
    }

    @Test
    fun leavingWithoutSavingIsACancel() {
        open().pause().stop().destroy()
        assertEquals(listOf(ChangePhoneResult.CancelResult), results)
    }
}
