/*
 * Runs the wallet's secure token flow end to end on a JsVkPayBridge: set a token, read it back
 * behind a biometric prompt, remove it, then query its info. The encrypted preferences holder and
 * the settings store must be set up before the page is built, and the shadow biometric manager
 * must report that it can authenticate. Each step waits for its Result event with awaitEvent
 * before the next call, so the calls never overlap.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import android.app.Application
import android.hardware.biometrics.BiometricManager
import bridges.SuperappBridges
import com.vk.core.preference.crypto.EncryptedPreferencesHolder
import com.vk.superapp.browser.internal.bridges.js.BridgePage
import com.vk.superapp.browser.internal.bridges.js.JsVkPayBridge
import com.vk.superapp.browser.ui.VKPaySuperAppFragment
import com.vk.superapp.core.errors.VkAppsErrors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper
import support.CacheStore
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JsVkPayDelegateTest {

    @Test
    fun theWalletKeepsItsSecureTokenBehindTheFingerprint() {
        val app = RuntimeEnvironment.getApplication()
        // what the kit's start sets: the encrypted stores' context and the default payments bridge
        EncryptedPreferencesHolder.initialize(app, Executors.newSingleThreadExecutor())
        SuperappBridges.settingsStore = CacheStore(7)
        // Without this the biometric manager would not report that it can authenticate, and the
        // Get step below has a prompt to pass.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

        val page = BridgePage(7131443, "https://web-view.vkpay.io/", screen = VKPaySuperAppFragment::class.java)
        // Opening the page on the wallet screen class is what makes its bridge a JsVkPayBridge; on
        // any other bridge type the cast throws ClassCastException.
        val bridge = page.bridge as JsVkPayBridge

        bridge.VKWebAppSecureTokenSet("""{"token":"t1"}""")
        assertTrue(page.awaitEvent("VKWebAppSecureTokenSetResult").getJSONObject("data").getBoolean("result"))

        bridge.VKWebAppSecureTokenGet("{}")
        // Get shows a biometric prompt: idling the main looper lets it appear, and only after the
        // shadow completes the session successfully does the token "t1" come back.
        ShadowLooper.idleMainLooper()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals("t1", page.awaitEvent("VKWebAppSecureTokenGetResult").getJSONObject("data").getString("token"))

        bridge.VKWebAppSecureTokenRemove("{}")
        page.awaitEvent("VKWebAppSecureTokenRemoveResult")
        bridge.VKWebAppSecureTokenGetInfo("{}")
        val info = page.awaitEvent("VKWebAppSecureTokenGetInfoResult").getJSONObject("data")
        assertTrue(info.getBoolean("available"))
        assertFalse(info.getBoolean("stored"))
        // After remove, info must report the feature available but nothing stored, with a
        // device_id 32 characters long.
        assertEquals(32, info.getString("device_id").length)

        // the wallet's local build is not the wallet
        val local = BridgePage(7658749, "https://web-view.vkpay.io/", screen = VKPaySuperAppFragment::class.java)
        (local.bridge as JsVkPayBridge).VKWebAppSecureTokenGet("{}")
        // The same URL and screen with app 7658749 is refused with ACCESS_DENIED, so only the app
        // id separates it from the page above.
        assertEquals(VkAppsErrors.Client.ACCESS_DENIED.code, local.lastErrorCode())
    }
}
