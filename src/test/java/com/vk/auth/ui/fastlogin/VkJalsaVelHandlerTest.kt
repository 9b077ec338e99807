/*
 * Robolectric tests of the fast-login sheet when another installed app offers its account through
 * a silent-token service the kit binds to. Before each test, the package manager is given that
 * app, its service and its intent filter, and the bound service reports one account. The social
 * API server then lists the app as a provider, using the package hash the kit computes. The tests
 * sign the host's own user in to the cloud through the auth workflow, open the sheet and press
 * continue. They then check either the account delivered to the registered AuthCallback or the
 * error the sheet shows, along with the requests the class-wide cloud server recorded.
 */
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
import com.vk.auth.waitFor
import com.vk.jalsavel.JalsaVelInfoUtils
import games.my.cloud.R
import games.my.cloud.ThisApp
import games.my.cloud.authflow.AuthWorkflow
import offerwall.task.OfferwallTaskRepositoryImpl
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.cloud.CloudApiServer
import stubs.jalsavel.SilentTokenProviderService
import stubs.social.SocialStandInTest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * sdk-fast-login / sdk-silent-token / sdk-kit-bootstrap: the account another app of the family is
 * signed in with shows in the offerwall's sheet, and continuing signs it in through the host's
 * silent-token exchanger (ThisApp's, which trades the silent token at the cloud's connect_vk). A
 * sandbox of its own: the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.ui.fastlogin", "stubs.jalsavel"])
class VkJalsaVelHandlerTest : SocialStandInTest() {

    private val app = RuntimeEnvironment.getApplication()
    private val providerApp = ComponentName("com.example.messenger", "com.example.messenger.SilentTokenService")
    /**
     * A thread-safe list, so the test thread can poll what the callback adds.
     */
    private val heard = CopyOnWriteArrayList<AuthAccount>()
    private val listener = object : AuthCallback {
        override fun onAccountSelected(authResult: AuthAccount) {
            heard += authResult
        }
    }

    @Before
    fun theFamilyAppIsInstalled() {
        // The cloud server lives for the whole class, so its recorded requests are cleared and
        // each test counts only its own.
        cloud.requests.clear()
        val packageManager = shadowOf(app.packageManager)
        // Both the host and the provider get a signature in their package info; the provider's
        // hash below is computed from its package info.
        packageManager.getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0a0b0c"))
        packageManager.addServiceIfNotPresent(providerApp)
        // The provider's service is registered to answer the GET_INFO action the kit binds with.
        packageManager.addIntentFilterForService(providerApp, IntentFilter("com.vk.jalsavel.action.GET_INFO"))
        packageManager.getInternalMutablePackageInfo(providerApp.packageName).signatures = arrayOf(Signature("01020304"))
        // Binding to the provider's component yields this in-process service, built with a key and
        // a single account with id 11.
        shadowOf(app).setComponentNameAndServiceForBindService(providerApp, SilentTokenProviderService("key".toByteArray(), mapOf(11L to "Ann")))
        // onServiceConnected is delivered during bindService itself rather than later on the
        // looper.
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        // The hash is read only after the signature is set, so the provider list answered next
        // carries the value computed for the installed package.
        val sha = JalsaVelInfoUtils.getPackageSha(app, providerApp.packageName)
        // The profile answer uses the same user id, 11, that the service reports.
        server.answer("account.getProfileShortInfo", """{"user_id":11,"first_name":"Ann"}""")
        server.answer("auth.getJalsaVelProviders", """{"items":[{"app_package":"${providerApp.packageName}","app_sha":"$sha","weight":5}]}""")
        // Added before each test and removed in the After method, so no listener stays in the
        // shared registry for a later test.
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
        // Continue is enabled only once the loaded account is shown; pressing it earlier would do
        // nothing.
        waitFor("the saved account") { view.usersView.visibility == View.VISIBLE && view.continueButton.isEnabled }
        // The state must be LoadedUsersState with exactly one user; that user's silent token is
        // returned so the tests can look for it in the connect request.
        return view to (view.presenter.state as VkFastLoginState.LoadedUsersState).users.single().info.token
    }

    /** The app's own user is signed in to the cloud (the workflow's code exchange), as the offerwall needs. */
    private fun signInToTheCloud() {
        // The canned answer for the workflow's code exchange, giving the cloud tokens that make
        // the workflow count as logged in.
        cloud.answer("POST", "oauth/token", """{"user_id":"u1","access_token":"cloud-token","access_token_expires_in":3600,"refresh_token":"r1","refresh_token_expires_in":86400}""")
        val auth = ((app as ThisApp).offerwallRepository as OfferwallTaskRepositoryImpl).authRepository
        // The workflow is reached through the app's offerwall repository and a private field,
        // which requires the test application to be ThisApp.
        val workflow = auth.javaClass.getDeclaredField("authWorkflow").apply { isAccessible = true }.get(auth) as AuthWorkflow
        // The exchange does not finish within sendCode, so the following wait polls isLoggedIn.
        workflow.sendCode("code")
        waitFor("the cloud sign-in") { workflow.isLoggedIn }
    }

    @Test
    fun thePickedAccountSignsInThroughTheHostsExchanger() {
        signInToTheCloud()
        val (view, token) = openTheSheet()
        // Registered after the sheet has loaded but before continue, which is what sends
        // connect_vk.
        cloud.answer("POST", "api/users/connect_vk", """{"vk_user_id":"11","access_token":"user-token"}""")

        view.continueButton.performClick()
        waitFor("the session") { heard.isNotEmpty() }

        // The delivered account carries the connect answer's user id, parsed to 11, and its access
        // token.
        assertEquals(11L to "user-token", heard.first().userId.value to heard.first().accessToken)
        val connect = cloud.requests.single { it.path == "/api/users/connect_vk" }
        // The body must contain the exact JSON pair holding the sheet's token; the body is also
        // the failure message, so a mismatch prints it.
        assertTrue(connect.body, connect.body.contains(""""silent_token":"$token""""))
    }

    @Test
    fun aRefusedConnectShowsTheSheetsError() {
        signInToTheCloud()
        val (view, _) = openTheSheet()
        // A 400 with a detail body makes the exchange fail.
        cloud.answer("POST", "api/users/connect_vk", """{"detail":"refused"}""", 400)

        view.continueButton.performClick()
        waitFor("the error") { view.errorView.visibility == View.VISIBLE }

        // The exchanger's own message, with the code the sheet shows beside it.
        assertEquals(app.getString(R.string.user_has_to_auth) + " (0)", view.errorView.text.toString())
        // Exactly one connect request is recorded, so the failure is not retried.
        assertEquals(1, cloud.requests.count { it.path == "/api/users/connect_vk" })
        // No account reaches the callback when the connect fails.
        assertTrue(heard.isEmpty())
    }

    companion object {
        /**
         * Shared by every test in the class; it is assigned in the BeforeClass method before any
         * test uses it.
         */
        lateinit var cloud: CloudApiServer

        /** Started before the application is created, which builds its network client as it starts. */
        @JvmStatic
        @BeforeClass
        fun startTheCloudStandIn() {
            cloud = CloudApiServer()
            // The host's base url is taken from this property.
            System.setProperty("gamehost.url", cloud.url)
        }

        @JvmStatic
        @AfterClass
        fun stopTheCloudStandIn() {
            cloud.close()
            // Cleared so that later test classes in the same JVM do not see this server's url.
            System.clearProperty("gamehost.url")
        }
    }
}
