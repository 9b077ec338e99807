/*
 * Runs the login-and-password screen of VkClientAuthActivity against a local SocialApiServer that
 * records every call. Before each test, start points the API config's host at that server, sets
 * the bridges and the auth library config, and queues the token endpoint's answers. signIn then
 * drives the screen from the welcome button to the sign-in tap. It keeps running the main looper
 * until the test's own condition holds. The tests check the grant sent, the error dialog and its
 * OK button, and the need_validation path that asks auth.validatePhone and hands the phone's code
 * check to the recording screen opener.
 */
package com.vk.auth.init.loginpass

import android.app.Application
import bridges.SuperappBridges
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.vk.api.sdk.VKApiConfig
import com.vk.auth.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.internal.VkConnectCommonConfig
import com.vk.auth.main.AuthCallbacks
import com.vk.auth.main.AuthScreenOpener
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientAuthModel
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.oauth.OAuthRouter
import com.vk.auth.screendata.AuthData
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.JsBridge
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import restore.RestoreEvent
import stubs.social.SocialApiServer

// A sandbox of its own (the extra instrumented package makes it one): SuperappApiCore keeps the
// config it reads first for the process, so its host provider reads the current test's server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.auth.init.loginpass"])
class EnterLoginPasswordFragmentTest {
    /**
     * A fresh server for each test instance, closed again in stop.
     */
    private val server = SocialApiServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects every screen and method passed to openPhoneVerification; the need_validation test
     * waits on it and expects exactly one entry.
     */
    private val opened = mutableListOf<Pair<AuthData, VerificationMethodTypes>>()

    @Before
    fun start() {
        // The host lambda below reads this companion field at each call instead of capturing a
        // value, so it returns whatever the current test stored here.
        host = server.url
        val icon = ColorDrawable(Color.BLUE)
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({
                VKApiConfig(app, { host }, appId = 7, clientSecret = "secret", anonymousTokenStorage = lazyOf(null))
            }, {}))
            .build()
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = JsBridge()
        // The second answer carries a param map for ann/right; aWrongPasswordShowsTheMappedError
        // expects the first answer's description, "Username or password is incorrect", in its
        // dialog.
        server.oauth("token", """{"error":"invalid_client","error_description":"Username or password is incorrect"}""")
            .oauth("token", """{"access_token":"user-token","user_id":42}""", mapOf("username" to "ann", "password" to "right"))
        // The screen opener records phone verification requests instead of opening a screen, and
        // navigateTo does nothing, so the tests can assert the request alone.
        AuthLibBridge.config = VkConnectCommonConfig(
            app, VkClientAuthActivity::class.java, VkClientUiInfo(icon, icon, "Security"),
            VkClientAuthModel(app, VkClientAuthLibConfig.AuthModelData("secret", VkClientLibverifyInfo({ false }))),
            object : AuthScreenOpener {
                override fun navigateTo(event: RestoreEvent) = Unit
                override fun openPhoneVerification(screen: AuthData, method: VerificationMethodTypes) { opened.add(screen to method) }
            },
            object : AuthCallbacks {
                override fun getToolbarPicture(context: Context): Drawable? = null
            },
            AuthValidator.EMPTY, OAuthRouter(VkClientAuthActivity.OauthActivity::class.java, emptyList())
        )
    }

    @After
    fun stop() = server.close()

    companion object {
        // start writes this on the test thread while the API config's host lambda reads it,
        // possibly from another thread; @Volatile makes the write visible to that reader.
        @Volatile
        private var host = ""
    }

    /** Opens the host, taps its welcome screen's login button, types the login and password and taps sign-in; returns the screen's root. */
    private fun signIn(login: String, password: String, done: () -> Boolean): View {
        val activity = Robolectric.buildActivity(VkClientAuthActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.vk_auth_login_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.requireViewById<View>(R.id.screen_container)
        val button = root.requireViewById<View>(R.id.sign_in_button)
        root.requireViewById<EditText>(R.id.enter_login_text_view).setText(login)
        // With only the login typed and the password still empty, sign-in must stay disabled.
        assertFalse(button.isEnabled)
        root.requireViewById<EditText>(R.id.enter_pass_text_view).setText(password)
        button.performClick()
        // Each pass sleeps 20 ms and then idles the main looper, so work posted back to the main
        // thread gets run. After 10 s the loop gives up without failing, and the caller's
        // assertions then report what is missing.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return root
    }

    // The session the token endpoint answers is completed by the kit's account store, which needs
    // the kit's DI graph (not started here): the test stops at the grant the screen sends.
    @Test
    fun theTypedLoginAndPasswordSignIn() {
        // Done as soon as the server has recorded any call at all.
        signIn("ann", "right") { server.calls.isNotEmpty() }

        val call = server.calls.single()
        // client_id "7" is the appId = 7 given to VKApiConfig in start.
        assertEquals(listOf("/oauth/token", "password", "ann", "right", "7"),
            listOf(call.method, call.params["grant_type"], call.params["username"], call.params["password"], call.params["client_id"]))
    }

    @Test
    fun aWrongPasswordShowsTheMappedError() {
        val root = signIn("ann", "wrong") { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Username or password is incorrect", dialog.requireViewById<TextView>(android.R.id.message).text.toString())
        // After the refusal the sign-in button is enabled again for the next try.
        assertTrue(root.requireViewById<View>(R.id.sign_in_button).isEnabled)
    }

    // The error dialog's OK writes in a colour apart from the dialog's, and a tap closes the dialog.
    @Test
    fun theErrorDialogsOkReadsAndATapClosesIt() {
        signIn("ann", "wrong") { ShadowDialog.getLatestDialog() != null }

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Resolves the theme's colorBackground to a raw colour value so it can be compared with
        // the OK button's text colour.
        val background = TypedValue().also { dialog.context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }
        assertNotEquals(background.data, ok.currentTextColor)
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    // sdk-login-password / sdk-auth-errors: the token endpoint asks to validate the phone first; the
    // validation is asked for its sid and the phone's code check opens with the sid it answers.
    @Test
    fun aSignInAnsweredNeedValidationOpensThePhonesCodeCheck() {
        // This answer is tied to bob/pw and carries validation_sid and phone_mask; the
        // validatePhone answer supplies the new sid the code check should receive.
        server.oauth("token", """{"error":"need_validation","error_description":"Confirm your phone","validation_type":"sms","validation_sid":"v-sid","phone_mask":"+7 *** ***-**-12"}""",
            mapOf("username" to "bob", "password" to "pw"))
            .answer("auth.validatePhone", """{"sid":"code-sid","validation_type":"sms","delay":"60","code_length":"6"}""")

        signIn("bob", "pw") { opened.isNotEmpty() }

        // The token call comes first and validatePhone second, and validatePhone is sent the
        // validation_sid from the token answer.
        assertEquals(listOf("/oauth/token", "auth.validatePhone"), server.calls.map { it.method })
        assertEquals("v-sid", server.calls.last().params["sid"])
        val (screen, method) = opened.single()
        // The opened screen's login is the phone mask from the token answer, and its sid is the
        // one validatePhone answered, not the validation sid.
        assertEquals(listOf("code-sid", "+7 *** ***-**-12", VerificationMethodTypes.SMS), listOf(screen.sid, screen.login, method))
        // A need_validation answer opens the code check without any error dialog.
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }
}
