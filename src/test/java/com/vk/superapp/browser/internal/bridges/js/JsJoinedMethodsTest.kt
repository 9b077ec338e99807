/*
 * Calls a batch of bridge methods on one plain browser page, waiting for each expected event type
 * in list order. It then sends three of them without their required fields and expects
 * INVALID_PARAMS each time. The setup repeats the kit's start: encrypted preferences, a settings
 * store, analytics, and the kit's API manager aimed at the stub server. A shadow biometric manager
 * reports that it can authenticate, so the token calls that prompt can be passed by hand.
 */
package com.vk.superapp.browser.internal.bridges.js

import android.app.Application
import android.hardware.biometrics.BiometricManager
import bridges.SuperappBridges
import com.vk.core.preference.crypto.EncryptedPreferencesHolder
import com.vk.superapp.analytics.NoOpAnalytics
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import stubs.social.SocialApiServer
import support.CacheStore
import java.util.concurrent.Executors

// The scopes check goes through the kit's own API manager (see KitApi).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsJoinedMethodsTest {
    private val server = SocialApiServer()

    @After
    fun stop() = server.close()

    @Test
    fun eachJoinedMethodAnswersAPlainBrowserPageAndAMissingFieldIsInvalidParams() {
        val app = RuntimeEnvironment.getApplication()
        // what the kit's start sets: the encrypted stores' context, the payments and analytics bridges, the API
        EncryptedPreferencesHolder.initialize(app, Executors.newSingleThreadExecutor())
        SuperappBridges.settingsStore = CacheStore(7)
        SuperappBridges.analyticsBridge = NoOpAnalytics
        KitApi.useServer(server)
        server.answer("apps.checkAllowedScopes", """{"result":[{"scope":"friends","allowed":true}]}""")
        // Without this, the biometric check would report that authentication is unavailable.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        // Runs the looper so the prompt is shown, then passes the current biometric session.
        val fingerprint = { ShadowLooper.idleMainLooper(); ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }

        // the wallet's app on a plain browser screen, as a host app opens it
        val page = BridgePage(7131443)
        val bridge = page.bridge
        // Each call is awaited before the next, so the token stored first by the set call is there
        // for the get, info and remove calls.
        val answers = listOf<Pair<String, () -> Unit>>(
            "VKWebAppSecureTokenSetResult" to { bridge.VKWebAppSecureTokenSet("""{"token":"t1"}""") },
            "VKWebAppSecureTokenGetResult" to { bridge.VKWebAppSecureTokenGet("{}"); fingerprint() },
            "VKWebAppSecureTokenGetInfoResult" to { bridge.VKWebAppSecureTokenGetInfo("{}") },
            "VKWebAppSecureTokenRemoveResult" to { bridge.VKWebAppSecureTokenRemove("{}") },
            "VKWebAppSecureTokenRequestAccessResult" to { bridge.VKWebAppSecureTokenRequestAccess("{}"); fingerprint() },
            // the stand-in's contactless payments have no wallet
            "VKWebAppCanAddVirtualCardFailed" to { bridge.VKWebAppCanAddVirtualCard("""{"device_tokens":["d1"]}""") },
            "VKWebAppGetMyTrackerIdResult" to { bridge.VKWebAppGetMyTrackerId("{}") },
            "VKWebAppGetGeodataPermissionResult" to { bridge.VKWebAppGetGeodataPermission("{}") },
            "VKWebAppCheckAllowedScopesResult" to { bridge.VKWebAppCheckAllowedScopes("""{"scopes":"friends,photos","request_id":"s1"}""") },
        )
        answers.forEach { (type, call) ->
            call()
            // This fails the test, naming the last event, if the type does not arrive within about
            // 5 s.
            page.awaitEvent(type)
        }
        // The list ends with the scopes check, so the last event is its result.
        assertEquals("s1", page.lastEvent().getJSONObject("data").getString("request_id"))
        assertEquals(true, page.lastEvent().getJSONObject("data").getJSONArray("result").getJSONObject(0).getBoolean("allowed"))
        // Only the scopes check reached the server, with the page's app_id and the scopes exactly
        // as the page sent them.
        assertEquals(listOf("7131443", "friends,photos"), server.calls.single().params.let { listOf(it["app_id"], it["scopes"]) })

        listOf<() -> Unit>(
            { bridge.VKWebAppSecureTokenSet("{}") },
            { bridge.VKWebAppCanAddVirtualCard("{}") },
            { bridge.VKWebAppCheckAllowedScopes("{}") },
        ).forEach { call ->
            call()
            // No wait is needed, because lastErrorCode idles the main looper before reading the
            // event.
            assertEquals(VkAppsErrors.Client.INVALID_PARAMS.code, page.lastErrorCode())
        }
    }
}
