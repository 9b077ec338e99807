/*
 * Robolectric tests of how API failures reach a sign-in screen built on BaseAuthFragment. The
 * failures are real exceptions: a VKApiManager executor calls the local SocialApiServer, which
 * answers with the configured error code and message, or the executor is pointed at a host where
 * the connection fails. openScreen first sets a common config on AuthLibBridge and then hosts a
 * small screen in VkClientAuthActivity. The tests feed failures to the screen's presenter or to an
 * ErrorViewMapper subclass, then read the dialog or error view type that results.
 */
package com.vk.auth.unavailable

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiErrorViewType
import app.errors.ui.ErrorViewMapper
import com.vk.auth.commonerror.delegate.ErrorDelegate
import com.vk.auth.commonerror.delegate.ErrorDelegateProvider
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.internal.VkConnectCommonConfig
import com.vk.auth.main.AuthCallbacks
import com.vk.auth.main.AuthScreenOpener
import restore.RestoreEvent
import com.vk.auth.main.AuthValidator
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientAuthModel
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.main.VkClientUiInfo
import com.vk.auth.oauth.OAuthRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.social.SocialApiServer

/**
 * The plain Application replaces the app's own, so the app's startup code does not run and
 * openScreen supplies the auth config itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UnavailableScreenTest {
    /**
     * A new server for each test instance, closed after each test.
     */
    private val server = SocialApiServer()
    private val app = RuntimeEnvironment.getApplication()

    /** A sign-in screen on the base frame, reporting to the unavailable-account presenter. */
    class UnavailableScreen : BaseAuthFragment<UnavailablePresenter>() {
        override fun createPresenter(savedInstanceState: Bundle?) = UnavailablePresenter()

        // The content is a platform list-item layout, passed through the base class's
        // createContentView.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            createContentView(android.R.layout.simple_list_item_1, inflater, container)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The presenter is attached after the base setup so that it can show errors on this
            // screen.
            presenter.attachView(this)
        }

        // Loading is ignored; these tests look only at the error output.
        override fun setLoading(isLoading: Boolean) = Unit

        // Hands a failure to the presenter's validation-error path, as a failed request would.
        fun requestFailed(error: Throwable) = presenter.handleValidationError(error)
    }

    /**
     * A minimal ErrorViewMapper whose only input is the delegate provider; the last test passes
     * null so that there is no place to show errors.
     */
    private class Mapper(override val errorDelegateProvider: ErrorDelegateProvider?) : ErrorViewMapper()

    @After
    fun stop() = server.close()

    private fun openScreen(): UnavailableScreen {
        val icon = ColorDrawable(Color.BLUE)
        /**
         * The bridge config is set before the activity is built.
         */
        AuthLibBridge.config = VkConnectCommonConfig(
            app, VkClientAuthActivity::class.java, VkClientUiInfo(icon, icon, "Security"),
            VkClientAuthModel(app, VkClientAuthLibConfig.AuthModelData("secret", VkClientLibverifyInfo({ false }))),
            object : AuthScreenOpener { override fun navigateTo(event: RestoreEvent) = Unit },
            object : AuthCallbacks {
                override fun getToolbarPicture(context: Context): Drawable? = null
            },
            AuthValidator.EMPTY, OAuthRouter(VkClientAuthActivity.OauthActivity::class.java, emptyList())
        )
        val activity = Robolectric.buildActivity(VkClientAuthActivity::class.java).setup().get()
        val screen = UnavailableScreen()
        /**
         * commitNow attaches the screen synchronously, so its view and presenter exist when
         * openScreen returns.
         */
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }

    private fun failure(method: String, host: String = server.url): Throwable {
        // A new manager on every call, so that each failure can target a different host through
        // the host provider.
        val executor = VKApiManager(VKApiConfig(app, apiHostProvider = { host })).okHttpExecutor()
        // The call is expected to fail; the !! fails the test if it succeeds.
        return runCatching { executor.execute(method, emptyMap()) }.exceptionOrNull()!!
    }

    @Test
    fun aWrongPasswordShowsTheMappedErrorOnTheScreen() {
        val screen = openScreen()
        // auth.login answers with API error 5; its message is what the dialog must show.
        server.error("auth.login", 5, "Wrong login or password")

        screen.requestFailed(failure("auth.login"))

        // The latest dialog is the one opened by the screen's error handling.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Wrong login or password", dialog.requireViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun errorViewMapperShowsAnApiErrorInTheScreensAlert() {
        val screen = openScreen()
        // view_type "alert" and error_text tell the mapper to show an alert with that text.
        server.error("auth.login", 5, "invalid_credentials", mapOf("view_type" to "alert", "error_text" to "Wrong login or password"))
        var custom = false

        // The screen's delegate shows the alert, so the custom handler lambda is never called.
        Mapper(screen.getCommonApiErrorViewDelegate()).resolveErrorState(failure("auth.login"), null).handleError { custom = true }

        assertFalse(custom)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Wrong login or password", dialog.requireViewById<TextView>(android.R.id.message).text.toString())
    }

    @Test
    fun aLostConnectionGoesOverTheScreenAndACaptchaIsSkipped() {
        val screen = openScreen()
        val shown = ArrayList<ApiErrorViewType>()
        // Records each view type routed to the over-screen delegate.
        val overScreen = ErrorDelegate { _, _, type -> shown.add(type) }
        val mapper = Mapper(screen.getCommonApiErrorViewDelegate())
        server.error("auth.login", 14, "Captcha needed", mapOf("view_type" to "alert"))

        // This failure is a connection error, not an API answer.
        val offline = mapper.resolveErrorState(failure("auth.login", "http://127.0.0.1:1"), overScreen)
        offline.handleError { }
        // The captcha error, code 14, is the second failure sent through the same delegate.
        mapper.resolveErrorState(failure("auth.login"), overScreen).handleError { }

        assertEquals(ApiErrorViewType.FULLSCREEN, offline.getErrorViewType())
        // Only the connection failure produced a view type, fullscreen; the captcha produced none
        // and opened no dialog.
        assertEquals(listOf(ApiErrorViewType.FULLSCREEN), shown)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun withoutAnErrorPlaceTheScreenHandlesTheErrorItself() {
        var handled: Throwable? = null
        val error = failure("auth.login")

        // With no delegate provider and no over-screen delegate, the custom handler runs.
        val handler = Mapper(null).resolveErrorState(error, null)
        handler.handleError { handled = handler.error }

        // The handler exposes the same throwable it was given.
        assertEquals(error, handled)
    }
}
