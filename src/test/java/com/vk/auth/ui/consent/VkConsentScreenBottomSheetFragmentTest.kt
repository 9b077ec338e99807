/*
 * Robolectric test that shows the consent bottom sheet on an activity of the class the auth bridge
 * reports. It checks that the title is the consent title string formatted with the app's own
 * label. It then checks that clicking the first row of the links container starts an activity
 * whose data is the library's user agreement link.
 */
package com.vk.auth.ui.consent

import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.VkClientAuthLib
import games.my.cloud.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * sdk-sign-up, the consent sheet, shown as the fast-login's terms link shows it (its one caller,
 * waiting in pending): it names this app and opens the client's terms from its link row.
 */
@RunWith(RobolectricTestRunner::class)
class VkConsentScreenBottomSheetFragmentTest {

    @Test
    fun theSheetNamesTheAppAndOpensItsTerms() {
        // The cast is unchecked: the test assumes the bridge's activity class extends
        // FragmentActivity, because it needs that class's support fragment manager.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        VkConsentScreenBottomSheetFragment().apply { arguments = Bundle(1).apply { putString("avatarUrl", null) } }
            .show(activity.supportFragmentManager, "ConsentScreen")
        // show() commits its transaction later, so the main looper is drained first; without this,
        // findFragmentByTag returns null.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("ConsentScreen")!!.requireView()
        val name = activity.applicationInfo.loadLabel(activity.packageManager).toString()
        assertEquals(activity.getString(R.string.vk_consent_title, name), sheet.requireViewById<TextView>(R.id.vk_consent_title).text.toString())

        // The first child of the links group is taken as the terms row. Robolectric records the
        // started intent instead of launching it, and nextStartedActivity reads that record.
        sheet.requireViewById<ViewGroup>(R.id.vk_consent_links).getChildAt(0).performClick()
        assertEquals(VkClientAuthLib.legalInfo().userAgreementLink, shadowOf(activity).nextStartedActivity.dataString)
    }
}
