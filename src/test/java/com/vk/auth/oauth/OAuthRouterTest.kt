/*
 * Exercises OAuthRouter, built with the OAuth host activity class and a list of services it leaves
 * alone. For a listed service, startAuthIfUnhandled returns false and starts nothing. For any
 * other service it starts the host with a VkOAuthRouterInfo extra under "oauthData", which holds
 * the service, the AUTH goal and the passed arguments.
 */
package com.vk.auth.oauth

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import com.vk.auth.main.VkClientAuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OAuthRouterTest {

    @Test
    fun unhandledServiceOpensTheOAuthHostWithItsData() {
        val context = RuntimeEnvironment.getApplication()
        val router = OAuthRouter(VkClientAuthActivity.OauthActivity::class.java, listOf(VkOAuthService.SBER))

        // SBER is in the router's list, so it counts as handled elsewhere: the result is false and
        // no activity is started.
        assertFalse(router.startAuthIfUnhandled(VkOAuthService.SBER, context, null))
        assertNull(shadowOf(context).nextStartedActivity)

        assertTrue(router.startAuthIfUnhandled(VkOAuthService.OK, context, Bundle().apply { putString("k", "v") }))
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(VkClientAuthActivity.OauthActivity::class.java.name, intent.component!!.className)
        // as the system hands it to the started activity: written to a parcel and read back
        val parcel = Parcel.obtain().apply { intent.writeToParcel(this, 0); setDataPosition(0) }
        // The extras class loader is set so that the parcelled VkOAuthRouterInfo class can be
        // found when the extras are unpacked.
        val info = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(javaClass.classLoader) }.getParcelableExtra<VkOAuthRouterInfo>("oauthData")!!
        assertEquals(VkOAuthService.OK, info.oAuthService)
        assertEquals(VkOAuthGoal.AUTH, info.goal)
        assertEquals("v", info.args!!.getString("k"))
    }
}
