package com.vk.auth.ui.fastlogin

import account.AuthAccount
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.ui.VkAuthPasswordView
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.auth.waitFor
import com.vk.jalsavel.JalsaVelInfoUtils
import games.my.cloud.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.jalsavel.SilentTokenProviderService
import stubs.social.SocialStandInTest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * sdk-fast-login / sdk-silent-token: the account another app of the family is signed in with shows
 * in the offerwall's sheet, and continuing signs it in with its silent token (VkJalsaVelHandler).
 * sdk-sat-whitelabel: a silent token the server wants extended opens the ask-password screen; the
 * typed password extends it and the account signs in with the extended token. A sandbox of its own:
 * the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.ui.fastlogin", "stubs.jalsavel"])
class VkJalsaVelHandlerTest : SocialStandInTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val providerApp = ComponentName("com.example.messenger", "com.example.messenger.SilentTokenService")
    private val heard = CopyOnWriteArrayList<AuthAccount>()
    private val listener = object : AuthCallback {
        override fun onAccountSelected(authResult: AuthAccount) {
            heard += authResult
        }
    }

    @Before
    fun theFamilyAppIsInstalled() {
        server.calls.clear()
        val packageManager = shadowOf(app.packageManager)
        packageManager.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b0c"))
        packageManager.addServiceIfNotPresent(providerApp)
        packageManager.addIntentFilterForService(providerApp, IntentFilter("com.vk.jalsavel.action.GET_INFO"))
        packageManager.getInternalMutablePackageInfo(providerApp.packageName).signatures = arrayOf(Signature("01020304"))
        shadowOf(app).setComponentNameAndServiceForBindService(providerApp, SilentTokenProviderService("key".toByteArray(), mapOf(11L to "Ann")))
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        val sha = JalsaVelInfoUtils.getPackageSha(app, providerApp.packageName)
        server.answer("account.getProfileShortInfo", """{"user_id":11,"first_name":"Ann"}""")
        server.answer("auth.getJalsaVelProviders", """{"items":[{"app_package":"${providerApp.packageName}","app_sha":"$sha","weight":5}]}""")
        // The app's VK id, which this build's resources leave 0 (no family app answers an app without one).
        VkClientAuthLib.config.jalsaVelInfoProvider.setVersionCode(7)
        AuthCallbackRegistry.add(listener)
    }

    @After
    fun stopListening() = AuthCallbackRegistry.remove(listener)

    /** Opens the sheet as the offerwall does and waits for the family app's account; its silent token. */
    private fun openTheSheet(): Pair<VkFastLoginView, String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        VkFastLoginBottomSheetFragment.Builder().show(activity.supportFragmentManager, "offerwall")
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.fragments.filterIsInstance<VkFastLoginBottomSheetFragment>().single().requireView() as VkFastLoginView
        waitFor("the saved account") { view.usersView.visibility == View.VISIBLE && view.continueButton.isEnabled }
        return view to (view.presenter.state as VkFastLoginState.LoadedUsersState).users.single().info.token
    }

    private fun silentGrants() = server.calls.filter { it.method == "/oauth/token" && it.params["grant_type"] == "silent_token" }

    @Test
    fun thePickedAccountSignsInWithItsSilentToken() {
        val (view, token) = openTheSheet()
        server.oauth("token", """{"access_token":"user-token","user_id":11}""", mapOf("silent_token" to token))

        view.continueButton.performClick()
        waitFor("the session") { heard.isNotEmpty() }

        assertEquals(11L, heard.first().userId.value)
        assertEquals(listOf(token), silentGrants().map { it.params["silent_token"] })
    }

    @Test
    fun aTokenToExtendAsksThePasswordAndSignsInWithTheExtendedToken() {
        val (view, token) = openTheSheet()
        server.oauth("token", """{"error":"need_extend_token","error_description":"Extend the token","error_code":"3609"}""",
            mapOf("grant_type" to "silent_token", "silent_token" to token))
            .oauth("token", """{"access_token":"extended-token","user_id":11,"expires_in":3600}""", mapOf("grant_type" to "password"))
            .oauth("token", """{"access_token":"user-token","user_id":11}""", mapOf("silent_token" to "extended-token"))

        view.continueButton.performClick()
        var started: android.content.Intent? = null
        waitFor("the ask-password screen") {
            started = shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == VkAskPasswordActivity::class.java.name }
            started != null
        }
        val askPassword = Robolectric.buildActivity(VkAskPasswordActivity::class.java, started).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val form = askPassword.supportFragmentManager.findFragmentByTag("AskPasswordFragment")!!.requireView()
        form.requireViewById<VkAuthPasswordView>(R.id.vk_ask_password_input).passwordEditText.setText("secret-pw")
        form.requireViewById<View>(R.id.vk_ask_password_next_button).performClick()
        waitFor("the session") { heard.isNotEmpty() }

        val extend = server.calls.single { it.method == "/oauth/token" && it.params["grant_type"] == "password" }
        assertEquals(listOf("secret-pw", token), listOf(extend.params["password"], extend.params["silent_token"]))
        assertEquals(listOf(token, "extended-token"), silentGrants().map { it.params["silent_token"] })
        assertEquals("user-token", heard.first().accessToken)
    }
}
