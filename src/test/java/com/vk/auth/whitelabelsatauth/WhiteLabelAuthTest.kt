/*
 * Drives the white-label screen end to end: open wires the API core, the DI graph, the auth
 * library's config and a resumed activity, then adds the screen carrying a masked phone and a
 * service token. PartnerService answers the screen's session lookup by token, with an account,
 * with nothing or with an API error, and records every sign-in it is asked to start. Because the
 * graph keeps the first component it makes, one service in the companion serves every test, and
 * open resets its state before each use. signIn calls the presenter directly instead of clicking.
 */
package com.vk.auth.whitelabelsatauth

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.di.binding.DiContextBinder
import app.provider.UiComponentFactory
import bridges.SuperappBridges
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.exceptions.ApiException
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
import com.vk.core.util.OptionalValue
import com.vk.di.component.DiComponent
import com.vk.di.initDi
import com.vk.dto.common.id.UserId
import com.vk.jalsavel.JalsaVelInfo
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.SuperappImageBridge
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import com.vk.whitelabelauth.di.WhiteLabelAuthComponent
import com.vk.whitelabelauth.di.WhiteLabelAuthService
import dicontext.DiContexts
import games.my.cloud.R
import graph.UiComponentContext
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import restore.RestoreEvent

/** The white-label screen over the partner's service, bound in the kit's graph as the host binds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhiteLabelAuthTest {
    /**
     * Robolectric's application for the running test, used for every config built in open.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The screen asks the service for a session with sat while it is attached, so the outcome of
     * the lookup is known by the time this returns.
     */
    private fun open(sat: String): VkClientAuthActivity {
        // The service is shared across tests, so its record and its sign-in answer are reset here
        // rather than by a new instance.
        service.started.clear()
        service.signsIn = false
        SuperappApiCore.config = SuperappConfig.Builder(app).optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(app, { "localhost" }) }, {})).build()
        initDi()
        // Bound on the application's context before the activity and screen exist, so anything
        // that later asks the graph for the white-label component gets the shared service.
        DiContextBinder(DiContexts.of(app)).register(WhiteLabelAuthComponent::class, object : UiComponentFactory<WhiteLabelAuthComponent> {
            override fun create(c: UiComponentContext): DiComponent = object : WhiteLabelAuthComponent {
                override fun provideService() = service
            }
        })
        SuperappBridges.imageBridge = object : SuperappImageBridge {}
        val icon = ColorDrawable(Color.BLUE)
        // The auth library's config, set before the activity is built: one blue drawable serves as
        // both icons, the screen opener and toolbar callbacks do nothing, and the OAuth router
        // gets an empty list.
        AuthLibBridge.config = VkConnectCommonConfig(
            app, VkClientAuthActivity::class.java, VkClientUiInfo(icon, icon, "Security"),
            VkClientAuthModel(app, VkClientAuthLibConfig.AuthModelData("secret", VkClientLibverifyInfo({ false }))),
            object : AuthScreenOpener { override fun navigateTo(event: RestoreEvent) = Unit },
            object : AuthCallbacks {
                override fun getToolbarPicture(context: Context): Drawable? = null
            },
            AuthValidator.EMPTY, OAuthRouter(VkClientAuthActivity.OauthActivity::class.java, emptyList())
        )
        // setup() takes the activity through create, start and resume before the screen is added.
        val activity = Robolectric.buildActivity(VkClientAuthActivity::class.java).setup().get()
        val screen = WhiteLabelAuthFragment().apply {
            // The masked phone and the token travel to the screen under this argument key; the
            // token is what observeSession receives.
            arguments = bundleOf("key_white_label_auth_data" to WhiteLabelAuthData("+7 *** *** 12", sat))
        }
        // commitNow attaches the screen synchronously, so its views and its session lookup exist
        // when open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return activity
    }

    // What the sign-in button runs; a click would hold the kit's double-tap lock, which outlives a
    // test while the clock starts anew, against the next tests' clicks.
    private fun signIn(activity: VkClientAuthActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<WhiteLabelAuthFragment>().single().presenter.onAuthClick()

    @Test
    fun theTokensAccountIsShownAndSignedInSilently() {
        val activity = open("sat-1")

        // The name view joins the account's first and last name fields, and the asterisks of the
        // phone come out as middle dots.
        assertEquals("Ann Lee", activity.requireViewById<TextView>(R.id.name).text.toString())
        assertEquals("+7 ··· ··· 12", activity.requireViewById<TextView>(R.id.phone).text.toString())
        assertFalse(activity.isFinishing)

        // Set only after open, since open resets it to false.
        service.signsIn = true
        signIn(activity)

        // Exactly one sign-in was started, with the account the lookup returned.
        assertEquals(listOf(ann), service.started)
        assertTrue(activity.isFinishing)
    }

    // No session for the token, or a sign-in the partner refuses: the screen is left.
    @Test
    fun withoutASessionOrWhenTheSignInFailsTheScreenIsLeft() {
        // "sat-2" makes the lookup return an empty value, so the activity is already finishing
        // when open returns.
        assertTrue(open("sat-2").isFinishing)

        val activity = open("sat-1")
        // signsIn is still false from open, so the service calls onFailure.
        signIn(activity)

        assertEquals(listOf(ann), service.started)
        assertTrue(activity.isFinishing)
    }

    // The partner's lookup answers that the phone may not sign in: the screen says so, and
    // closing the alert leaves the screen.
    @Test
    fun aPhoneThatMayNotSignInIsToldSoBeforeTheScreenIsLeft() {
        val activity = open("sat-3")
        // The alert is shown during open, since "sat-3" makes the lookup fail with an API error.
        val alert = ShadowDialog.getLatestDialog() as AlertDialog

        assertEquals(activity.getString(2132084420), alert.requireViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(activity.isFinishing)

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the click queued on the main looper, so the finish happens before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
    }

    /** The partner's sessions by service token; its sign-in succeeds when [signsIn]. */
    class PartnerService(private val ann: JalsaVelInfo) : WhiteLabelAuthService {
        /**
         * One entry per startJalsaVel call, in call order.
         */
        val started = ArrayList<JalsaVelInfo>()
        var signsIn = false
        /**
         * "sat-3" fails with an ApiException carrying an error subcode, "sat-1" yields the
         * account, and any other token yields an empty OptionalValue through takeIf.
         */
        override fun observeSession(sat: String): Observable<OptionalValue<JalsaVelInfo>> =
            if (sat == "sat-3") Observable.error(ApiException(5, "auth.getSession", "Phone not allowed", bundleOf("error_subcode" to "1108")))
            else Observable.just(OptionalValue(ann.takeIf { sat == "sat-1" }))
        /**
         * Exactly one callback runs, synchronously, so the screen reacts before the presenter call
         * returns.
         */
        override fun startJalsaVel(info: JalsaVelInfo, activity: FragmentActivity, onSuccess: () -> Unit, onFailure: () -> Unit) {
            started.add(info)
            if (signsIn) onSuccess() else onFailure()
        }
    }

    // The kit's graph outlives a test and keeps the component it made first: one service for all.
    companion object {
        /**
         * Its masked phone equals the one open passes in WhiteLabelAuthData.
         */
        private val ann = JalsaVelInfo(UserId(5), "uuid-5", "silent-5", -1, "Ann", null, null, null, "Lee", "+7 *** *** 12", "partner")
        private val service = PartnerService(ann)
    }
}
