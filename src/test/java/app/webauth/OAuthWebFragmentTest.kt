/*
 * Each test runs OAuthWebFragment inside a Robolectric activity and hands its WebViewClient a
 * blank.html redirect directly, with no page loaded. The stub social server answers the profile
 * and token calls. Results are collected through an AuthResultCallback registered for each run and
 * removed after each test.
 */
package app.webauth

import account.AuthAccount
import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.client.connection.Checks
import authstate.AuthState
import com.vk.auth.handlers.AuthResultCallback
import com.vk.auth.main.AuthCallbackRegistry
import games.my.cloud.ThisApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.social.SocialStandInTest

/**
 * sdk-external-oauth, the OAuth web page: the page's redirect to oauth.<domain>/blank.html hands back
 * the session, which signs in, and the registered callback hears it. A sandbox of its own: the kit
 * keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.webauth"])
class OAuthWebFragmentTest : SocialStandInTest() {
    /**
     * Accounts the callback reports as signed in, in order.
     */
    private val heard = mutableListOf<AuthAccount>()
    private val callback = AuthResultCallback({ heard += it }, {})

    @After
    fun unregister() = AuthCallbackRegistry.remove(callback)

    @Test
    fun theBlankRedirectWithATokenSignsIn() {
        server.answer("account.getProfileShortInfo", """{"user_id":31,"first_name":"Ann"}""")

        // The fragment part after # carries the token, the secret and the user id.
        val handled = redirect(AuthState.create(), "access_token=web-token&secret=s&user_id=31&success=1")

        assertTrue(handled)
        // Both the token and the uid (31) come from the redirect.
        assertEquals(listOf("web-token" to 31L), heard.map { it.accessToken to it.uid.value })
    }

    // A page that confirms without a session: the sign-in that opened it runs again with its grant.
    @Test
    fun theBlankRedirectWithoutATokenRunsTheSignInAgain() {
        // The stub answers only the password grant for bob and pw, so the sign-in must reuse the
        // credentials the AuthState carries.
        server.oauth("token", """{"access_token":"again-token","user_id":32,"secret":"s","expires_in":86400}""",
            mapOf("grant_type" to "password", "username" to "bob", "password" to "pw"))
            .answer("account.getProfileShortInfo", """{"user_id":32,"first_name":"Bob"}""")

        redirect(AuthState.buildAuthRequest("bob", "pw", null, true), "success=1")

        assertEquals(listOf("again-token" to 32L), heard.map { it.accessToken to it.uid.value })
    }

    private fun redirect(authState: AuthState, fragmentPart: String): Boolean {
        // Asking for the context as ThisApp fails unless the test application is ThisApp.
        ApplicationProvider.getApplicationContext<ThisApp>()
        AuthCallbackRegistry.add(callback)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val fragment = OAuthWebFragment().apply {
            arguments = Bundle().apply {
                putString("url", "https://oauth.${Checks.defaultDomain}/authorize")
                putParcelable("authState", authState)
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val webView = fragment.requireView().findViewById<WebView>(app.R.id.webview)

        // The redirect goes straight to the WebViewClient as if the page had navigated, and the
        // return value tells whether the fragment took it over.
        val handled = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView,
            "https://oauth.${Checks.defaultDomain}/blank.html#$fragmentPart")
        val end = System.currentTimeMillis() + 10_000
        // The sign-in completes asynchronously, so the main looper is idled until the callback
        // hears it or ten seconds pass.
        while (heard.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no sign-in heard" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return handled
    }
}
