package com.vk.auth

import account.AuthAccount
import account.ProfileDto
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import app.auth.factors.MultiAccountData
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.auth.dto.AuthExchangeTokenInfoDto
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.exchangetokeninfo.ExchangeTokenInfoRequests
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.vk.auth.captcha.impl.SakCaptchaActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.handlers.AuthResultCallback
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.oauth.VkOAuthRouterInfo
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthContainerView
import com.vk.dto.common.id.UserId
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.superapp.browser.R as BrowserR
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import games.my.cloud.Start
import games.my.cloud.ThisApp
import com.vk.accountmanager.domain.interactor.VkAccountAuthenticatorService
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.social.SocialStandInTest

/**
 * Sign-in through AuthHelper in the started app, its API host the social stand-in. A sandbox of its
 * own (the extra instrumented package makes it one): the kit keeps the API config it reads first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.vk.auth.exchangetokeninfo"])
class AuthHelperTest : SocialStandInTest() {
    private val app = ApplicationProvider.getApplicationContext<ThisApp>()
    private val heard = mutableListOf<AuthAccount>()
    // A handler of the kit's own, registered as the hosts do: it hears the session once and leaves.
    private val callback = AuthResultCallback({ heard += it }, {})

    @After
    fun unregister() {
        AuthCallbackRegistry.remove(callback)
        ExchangeTokenInfoRequests.savedUsers.clear()
    }

    @Test
    fun anExchangeTokenSignInCompletesAndTheRegisteredCallbackHearsTheSession() {
        server.oauth("token", """{"access_token":"user-token","user_id":42,"secret":"s","expires_in":86400}""",
            mapOf("grant_type" to "exchange_token", "exchange_token" to "ex-1"))
            .answer("account.getProfileShortInfo", """{"user_id":42,"first_name":"Ann"}""")
        AuthCallbackRegistry.add(callback)

        val result = mutableListOf<AuthAccount>()
        var error: Throwable? = null
        AuthHelper.authByExchangeToken(app, "ex-1", UserId(42), AuthMetaInfo.DEFAULT).subscribe({ result += it }, { error = it })
        val end = System.currentTimeMillis() + 10_000
        while (result.isEmpty() && error == null) {
            check(System.currentTimeMillis() < end) { "no sign-in result" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        error?.let { throw it }
        assertEquals(listOf("user-token" to 42L), heard.map { it.accessToken to it.uid.value })
        assertEquals("user-token", result.single().accessToken)
    }

    // The host activity the kit's config names opens the login-password screen; the typed password
    // signs in (with the anonymous token fetched from the stand-in), the registered callback hears the
    // session, the account is added to the system's and the host closes. The kit's calls then carry the
    // user's token, a page's too, until the account is removed in the system, which logs the user out.
    @Test
    fun theHostOpensTheLoginPasswordScreenAndItsPasswordSignIn() {
        Start.launch()
        server.oauth("token", """{"access_token":"pass-token","user_id":7,"secret":"s","expires_in":86400}""",
            mapOf("grant_type" to "password", "username" to "ann", "password" to "right"))
            .oauth("get_anonym_token", """{"token":"anon"}""").oauth("app_token", """{"access_token":"app-tok"}""")
            .answer("account.getProfileShortInfo", """{"user_id":7,"first_name":"Ann"}""").answer("users.get", """[{"id":7}]""")
        AuthCallbackRegistry.add(callback)

        val activity = openLoginPassword()
        activity.requireViewById<EditText>(R.id.enter_login_text_view).setText("ann")
        activity.requireViewById<EditText>(R.id.enter_pass_text_view).setText("right")
        activity.requireViewById<View>(R.id.sign_in_button).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (heard.isEmpty()) {
            check(System.currentTimeMillis() < end) { "no sign-in heard" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        assertEquals(listOf("pass-token" to 7L), heard.map { it.accessToken to it.uid.value })
        // The host closes with the signed-in user.
        waitFor("the host's end") { activity.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(UserId(7), shadowOf(activity).resultIntent.getParcelableExtra<UserId>("user_id"))

        val accounts = waitFor("the system account") {
            AccountManager.get(app).getAccountsByType(app.getString(R.string.vk_account_manager_id)).takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("Ann"), accounts.map { it.name })

        assertEquals("anon", server.calls.last { it.method == "/oauth/token" }.params["anonymous_token"])

        val page = BridgePage(81)
        page.bridge.VKWebAppGetUserInfo("{}")
        // users.get answers on the io scheduler; the started app's paused frames hold its post to the page until the clock moves.
        val info = waitFor("the user's info") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            page.lastEvent().takeIf { it.optString("type") == "VKWebAppGetUserInfoResult" }
        }
        assertEquals(7, info.getJSONObject("data").getInt("id"))
        page.bridge.VKWebAppGetAuthToken("""{"scope":"friends"}""")
        assertEquals("app-tok", page.awaitEvent("VKWebAppGetAuthTokenResult").getJSONObject("data").getString("access_token"))
        val sent = listOf("account.getProfileShortInfo", "users.get", "/oauth/app_token").map { name -> server.calls.last { it.method == name }.params["access_token"] }
        assertEquals(List(3) { "pass-token" }, sent)

        // Removed in the system's settings: the system asks the app's authenticator, which signs the user out.
        val removal = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(result: Bundle) = assertTrue(result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT))
            override fun onRequestContinued() = Unit
            override fun onError(errorCode: Int, errorMessage: String?) = error("$errorCode $errorMessage")
        }
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        IAccountAuthenticator.Stub.asInterface(Robolectric.setupService(VkAccountAuthenticatorService::class.java)
            .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))).getAccountRemovalAllowed(removal, accounts.single())
        page.bridge.VKWebAppGetUserInfo("{}")
        waitFor("the signed-out user's info") {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            page.lastEvent().takeIf { it.optString("type") == "VKWebAppGetUserInfoResult" }
        }
        assertEquals(null, server.calls.last { it.method == "users.get" }.params["access_token"])
    }

    // sdk-external-oauth: the host app's OAuth start opens the OAuth host, which opens the provider's
    // page; the code the page hands back is exchanged at the token endpoint and the host closes.
    @Test
    fun theOAuthHostExchangesTheProvidersCodeAndClosesWithTheUser() {
        server.oauth("token", """{"access_token":"ok-token","user_id":12,"secret":"s","expires_in":86400}""",
            mapOf("grant_type" to "oauth_code", "service" to "ok", "code" to "c0de"))
            .answer("account.getProfileShortInfo", """{"user_id":12,"first_name":"Oleg"}""")
        VkClientAuthLib.startOAuth(VkOAuthService.OK, null)
        val host = Robolectric.buildActivity(VkClientAuthActivity.OauthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val page = shadowOf(host).nextStartedActivityForResult
        val redirect = page.intent.data!!.getQueryParameter("redirect_uri")
        shadowOf(host).receiveResult(page.intent, Activity.RESULT_OK, Intent(Intent.ACTION_VIEW, Uri.parse("$redirect?code=c0de")))

        waitFor("the host's end") { host.isFinishing.takeIf { it } }
        assertEquals(UserId(12), shadowOf(host).resultIntent.getParcelableExtra<UserId>("user_id"))
    }

    // sdk-captcha: the sign-in's profile call is answered that a captcha is needed; the kit's captcha
    // screen shows it, a wrong answer is asked again, and the call goes again with the right one.
    @Test
    fun aCaptchaTheApiAsksForIsShownTypedAndTheCallSentAgainWithIt() {
        server.oauth("token", """{"access_token":"cap-token","user_id":11,"secret":"s","expires_in":86400}""",
            mapOf("grant_type" to "exchange_token", "exchange_token" to "cap-ex"))
            .answer("account.getProfileShortInfo", """{"user_id":11,"first_name":"Eve"}""")
            .captcha("account.getProfileShortInfo", "c-sid", "${server.url}/captcha.png", "k2x")
        AuthCallbackRegistry.add(callback)
        val earlier = server.calls.size

        AuthHelper.authByExchangeToken(app, "cap-ex", UserId(11), AuthMetaInfo.DEFAULT).subscribe({}, {})
        answerCaptcha("wrong")
        answerCaptcha("k2x")
        waitFor("the sign-in") { heard.firstOrNull() }

        val profileCalls = server.calls.drop(earlier).filter { it.method == "account.getProfileShortInfo" }
        assertEquals(listOf(null, "wrong", "k2x"), profileCalls.map { it.params["captcha_key"] })
        assertEquals("c-sid", profileCalls.last().params["captcha_sid"])
        assertEquals(listOf("cap-token" to 11L), heard.map { it.accessToken to it.uid.value })
    }

    /** Types [answer] into the captcha screen the kit opens next and sends it. */
    private fun answerCaptcha(answer: String) {
        val intent = waitFor("the captcha screen") { shadowOf(app).nextStartedActivity }
        val screen = Robolectric.buildActivity(SakCaptchaActivity::class.java, intent).setup().get()
        val dialog = (screen.supportFragmentManager.findFragmentByTag("captcha") as DialogFragment).requireDialog()
        dialog.requireViewById<EditText>(R.id.vk_captcha_input).setText(answer)
        dialog.requireViewById<View>(R.id.vk_captcha_send).performClick()
    }

    // sdk-choose-account: with an account saved on the device the host opens the profile carousel;
    // tapping the saved profile signs in with its exchange token and the registered callback hears it.
    @Test
    fun theHostShowsTheSavedProfileAndPickingItSignsIn() {
        server.oauth("token", """{"access_token":"saved-token","user_id":5,"secret":"s","expires_in":86400}""",
            mapOf("grant_type" to "exchange_token", "exchange_token" to "saved-ex"))
            .answer("account.getProfileShortInfo", """{"user_id":5,"first_name":"Bea"}""")
            .answer("auth.getExchangeTokensInfo", """[{"notification_counter":0,"profile":{"id":5,"first_name":"Bea"}}]""")
        ExchangeTokenInfoRequests.save(AuthExchangeTokenInfoDto(0, ProfileDto(UserId(5), "Bea", null, null, null, null), null, null),
            UserId(5), "saved-ex", AccountProfileType.NORMAL, true, 0L)
        AuthCallbackRegistry.add(callback)

        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        val carousel = activity.requireViewById<RecyclerView>(R.id.vk_user_carousel)
        val profile = waitFor("the saved profile") {
            carousel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            carousel.layout(0, 0, 1080, 400)
            carousel.findViewHolderForAdapterPosition(0)?.itemView
        }
        assertEquals("Bea", profile.requireViewById<TextView>(R.id.vk_user_carousel_name).text.toString())
        profile.performClick()
        waitFor("the sign-in") { heard.firstOrNull() }

        assertEquals(listOf("saved-token" to 5L), heard.map { it.accessToken to it.uid.value })
        // The completing flow marks a fast login's session as an exchange login.
        assertEquals(true, heard.single().target?.isExchangeLogin)
    }

    // The carousel's "use another account" leaves for the sign-in by login: the kit's router has the
    // host open its landing, the welcome screen.
    @Test
    fun anotherAccountFromTheCarouselOpensTheLoginPasswordScreen() {
        server.answer("auth.getExchangeTokensInfo", "[]")
        ExchangeTokenInfoRequests.save(AuthExchangeTokenInfoDto(0, ProfileDto(UserId(6), "Cy", null, null, null, null), null, null),
            UserId(6), "other-ex", AccountProfileType.NORMAL, true, 0L)

        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        activity.requireViewById<View>(R.id.existing_account_vkconnect).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        activity.requireViewById<View>(R.id.vk_auth_login_button)
    }

    // sdk-choose-account: with no account saved the host opens the welcome screen; an OAuth service's
    // button starts that service's OAuth host, the login button opens the login-password screen.
    @Test
    fun withNoSavedAccountTheWelcomeScreenOffersTheSignInMethods() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        val services = activity.requireViewById<VkOAuthContainerView>(R.id.vk_auth_oauth_container)
        services.setOAuthServices(listOf(VkOAuthService.OK))
        services.requireViewById<ViewGroup>(R.id.vk_internal_services_container).getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VkOAuthService.OK, started.getParcelableExtra<VkOAuthRouterInfo>("oauthData")!!.oAuthService)
        // The hidden-services hint closes through MultiClickListener kind 0.
        val hint = services.requireViewById<View>(R.id.vk_internal_unavailable_oauths_hint).apply { visibility = View.VISIBLE }
        hint.requireViewById<View>(R.id.vk_internal_close).performClick()
        assertEquals(View.GONE, hint.visibility)

        activity.requireViewById<View>(R.id.vk_auth_login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.requireViewById<EditText>(R.id.enter_login_text_view)
    }

    // The landing's close icon, a white placeholder, is tinted apart from the page; a tap closes the host.
    @Test
    fun theLandingsCloseIconShowsApartFromThePageAndATapClosesTheHost() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        val close = activity.requireViewById<ImageView>(R.id.vk_choose_auth_method_back_button)
        val page = (activity.window.decorView.background as ColorDrawable).color
        assertNotEquals(page, close.imageTintList?.getColorForState(close.drawableState, 0) ?: Color.WHITE)
        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    // The sign-up's phone page shows its toolbar's back arrow in the kit's secondary grey; a tap goes back to the landing.
    @Test
    fun thePhonePagesBackArrowShowsAndATapGoesBack() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        activity.requireViewById<View>(R.id.vk_auth_sign_up_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = activity.requireViewById<Toolbar>(R.id.vk_auth_toolbar)
        assertEquals(PorterDuffColorFilter(0xFF818C99.toInt(), PorterDuff.Mode.SRC_IN), toolbar.navigationIcon!!.colorFilter)
        (0 until toolbar.childCount).map(toolbar::getChildAt).single { it.contentDescription == "Back" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.findViewById<View>(R.id.vk_auth_enter_phone_view))
        activity.requireViewById<View>(R.id.vk_auth_sign_up_button)
    }

    // In the system's night mode the landing's "or sign in with" reads on the night page.
    @Test
    @Config(qualifiers = "+night")
    fun theLandingsOrSignInWithReadsOnTheNightPage() {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        val or = activity.requireViewById<TextView>(R.id.vk_or_separator_text)
        val page = (activity.window.decorView.background as ColorDrawable).color
        assertTrue(ColorUtils.calculateContrast(or.currentTextColor, page) >= 4.5)
    }

    // sdk-multiaccount: opened from the switcher, the host offers the saved accounts while one of them
    // is not in the switcher yet, else its landing.
    @Test
    fun fromTheMultiAccountSwitcherTheHostOffersTheSavedAccountsNotInIt() {
        server.answer("auth.getExchangeTokensInfo", "[]")
        ExchangeTokenInfoRequests.save(AuthExchangeTokenInfoDto(0, ProfileDto(UserId(5), "Bea", null, null, null, null), null, null),
            UserId(5), "saved-ex", AccountProfileType.NORMAL, true, 0L)
        val fromSwitcher = Intent(app, AuthLibBridge.activityClass).putExtra("multiAccountData", MultiAccountData(listOf(UserId(5)), false, Bundle()))

        @Suppress("UNCHECKED_CAST")
        val landing = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>, fromSwitcher).setup().get()
        landing.requireViewById<View>(R.id.vk_auth_login_button)

        ExchangeTokenInfoRequests.save(AuthExchangeTokenInfoDto(0, ProfileDto(UserId(6), "Cy", null, null, null, null), null, null),
            UserId(6), "other-ex", AccountProfileType.NORMAL, true, 0L)
        @Suppress("UNCHECKED_CAST")
        val offer = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>, fromSwitcher).setup().get()
        offer.requireViewById<RecyclerView>(R.id.vk_user_carousel)
    }

    companion object {
        /** The start's cloud API stand-in, for RootActivity's first screens. */
        @JvmStatic
        @BeforeClass
        fun startCloudApi() = Start.startCloudApi()
    }

    /** The host's landing is the welcome screen; its login button opens the login-password screen. */
    private fun openLoginPassword(): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(AuthLibBridge.activityClass as Class<FragmentActivity>).setup().get()
        activity.requireViewById<View>(R.id.vk_auth_login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "no $what" }
            Thread.sleep(5)
        }
    }

    // Forgot password on the host's login-password screen: the host's router opens the restore page
    // for the typed login in the sign-in's browser screen; the page's close (VKWebAppClose) closes it.
    @Test
    fun forgotPasswordOpensTheRestorePageOfTheTypedLogin() {
        val activity = openLoginPassword()
        activity.requireViewById<EditText>(R.id.enter_login_text_view).setText("ann")
        val reset = activity.requireViewById<TextView>(R.id.vk_auth_incorrect_login_reset)
        (reset.text as Spanned).getSpans(0, reset.text.length, ClickableSpan::class.java).single().onClick(reset)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VkBrowserActivity::class.java.name, started.component?.className)
        val url = Uri.parse(started.getBundleExtra("args")!!.getString(VkBrowserFragment.KEY_URL))
        assertEquals("/restore/", url.path)
        assertEquals("ann", url.getQueryParameter("login"))
        assertEquals("login_password_screen", url.getQueryParameter("restore_nav"))

        assertEquals(VkAuthBrowserFragment::class.java, started.getSerializableExtra("fragmentClass"))
        val page = Robolectric.buildActivity(VkBrowserActivity::class.java, started).setup().get()
        val fragment = page.supportFragmentManager.findFragmentById(BrowserR.id.vk_browser_container) as VkAuthBrowserFragment
        val bridge = shadowOf(fragment.requireBrowserView().webView).getJavascriptInterface("AndroidBridge") as JsVkBrowserCoreBridge
        bridge.VKWebAppClose("{\"status\":\"success\"}")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    // bridge-auth-tokens: a mini app's page signs the user in with an exchange token; the page hears
    // result true and the registered callback the session.
    @Test
    fun aPageSignsInWithAnExchangeToken() {
        server.oauth("token", """{"access_token":"page-token","user_id":9,"secret":"s","expires_in":86400}""",
            mapOf("grant_type" to "exchange_token", "exchange_token" to "page-ex"))
            .answer("account.getProfileShortInfo", """{"user_id":9,"first_name":"Dan"}""")
        AuthCallbackRegistry.add(callback)

        val page = BridgePage(81)
        page.bridge.VKWebAppAuthByExchangeToken("""{"exchange_token":"page-ex","user_id":9}""")

        assertEquals(true, page.awaitEvent("VKWebAppAuthByExchangeTokenResult").getJSONObject("data").getBoolean("result"))
        assertEquals(listOf("page-token" to 9L), heard.map { it.accessToken to it.uid.value })
    }
}
