/*
 * Tests OAuth providers through the router's flow. OAuthRouter starts the host activity with a
 * VkOAuthRouterInfo extra, and the test reads that extra back and starts a plain activity as the
 * host. A provider, from OAuthManagerImpl or from DefaultOAuthProviderFactory, then starts its
 * page for result. The test feeds a result intent back to the provider and collects the
 * OAuthActions it reports through the callback.
 */
package com.vk.oauth.di

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import app.oauth.DefaultOAuthProviderFactory
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.oauth.OAuthAction
import com.vk.auth.oauth.OAuthRouter
import com.vk.auth.oauth.VkOAuthRouterInfo
import com.vk.auth.oauth.VkOAuthService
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OAuthManagerImplTest {
    private val app = RuntimeEnvironment.getApplication()

    /** OAuthRouter starts the OAuth host for [service]; a plain activity started so stands for it (the host opens its own page). */
    private fun startHost(service: VkOAuthService): Pair<Activity, VkOAuthRouterInfo> {
        // The scope "email" passed here is expected later as the page URL's scope query, so the
        // args travel from the router through the info into the provider.
        OAuthRouter(VkClientAuthActivity.OauthActivity::class.java, emptyList()).startAuthIfUnhandled(service, app, bundleOf("scope" to "email"))
        // Pops the intent the router just started, so the next read sees only later starts.
        val intent = shadowOf(app).nextStartedActivity
        // The "oauthData" extra carries the chosen service and the args given to the router.
        val info = intent.getParcelableExtra<VkOAuthRouterInfo>("oauthData")!!
        return Robolectric.buildActivity(Activity::class.java, intent).setup().get() to info
    }

    @Test
    fun aProvidersPageOpensAndItsRedirectCodeIsReported() {
        val (host, info) = startHost(VkOAuthService.MAILRU)
        val manager = OAuthManagerImpl()
        assertTrue(manager.isSupported(info.oAuthService))
        val provider = manager.createProvider(host, info.oAuthService)

        provider.startOAuthActivity(host, info.args)
        // The provider starts its page for a result. Its requestCode is what
        // handleOAuthActivityResult later uses to recognise the answer.
        val page = shadowOf(host).nextStartedActivityForResult
        assertEquals("email", page.intent.data!!.getQueryParameter("scope"))
        // The redirect is taken from the page's own URL, so the result intent looks like the
        // provider's real redirect.
        val redirect = page.intent.data!!.getQueryParameter("redirect_uri")
        val actions = ArrayList<OAuthAction>()
        // The result URI is the redirect with a code query. The provider reads the code from it.
        val handled = provider.handleOAuthActivityResult(page.requestCode, Activity.RESULT_OK, Intent(Intent.ACTION_VIEW, Uri.parse("$redirect?code=c0de")), { actions.add(it) })

        assertTrue(handled)
        // A single action is expected: an auth code result carrying the code and the same redirect
        // URL.
        val result = actions.single() as OAuthAction.AuthCodeResult
        assertEquals("c0de", result.authCode)
        assertEquals(redirect, result.redirectUrl)
    }

    @Test
    fun aDeniedPageIsCancelledAndAnotherRequestIsLeftAlone() {
        val (host, info) = startHost(VkOAuthService.OK)
        val provider = DefaultOAuthProviderFactory(host).createProvider(info.oAuthService)
        provider.startOAuthActivity(host, Bundle())
        val page = shadowOf(host).nextStartedActivityForResult
        val actions = ArrayList<OAuthAction>()

        // A request code other than the provider's is not handled. It returns false and reports no
        // action.
        val other = provider.handleOAuthActivityResult(page.requestCode + 100, Activity.RESULT_OK, null, { actions.add(it) })
        // An error=access_denied redirect is reported as a cancellation, not as a code.
        provider.handleOAuthActivityResult(page.requestCode, Activity.RESULT_OK, Intent().setData(Uri.parse("x://oauth?error=access_denied")), { actions.add(it) })

        assertFalse(other)
        // A single action, so the unrelated result added nothing.
        assertTrue(actions.single() is OAuthAction.CancelledAction)
    }
}
