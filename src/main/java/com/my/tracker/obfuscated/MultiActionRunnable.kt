/*
 * Runnable that runs one of eight actions chosen by kind. Before acting, it casts target and
 * argument to the types that action needs. The actions cover token loading, account migration,
 * logger setup, posting a web event, leaving fullscreen and starting a confirmation screen. The
 * secondary constructor always builds kind 6.
 */
package com.my.tracker.obfuscated

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper
import com.google.gson.JsonObject
import com.vk.api.sdk.ui.VKConfirmationActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.multiaccount.AccountMigrationHelper
import com.vk.auth.multiaccount.MultiAccountMapper
import com.vk.superapp.SuperappKitConfig
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.utils.FullscreenViewHelper
import com.vk.superapp.logs.SuperappLogger
import player.VideoSinkHost
import storage.EncryptedKeyValueStorage
import token.AccessTokenData
import video.VideoEventData

class MultiActionRunnable(target: Any?, kind: Int, argument: Any?) :
    Runnable {

    val target: Any? = target
    val kind: Int = kind
    val argument: Any? = argument

    /**
     * The host parameter is not stored.
     */
    constructor(listener: PlaybackVideoGraphWrapper.Listener, data: VideoEventData, host: VideoSinkHost) :
        this(listener, 6, data)

    override fun run() {
        when (kind) {
            0 -> TrackerProcessor.processValue(target as TrackerProcessor, argument as String)
            // When the API config's storage is encrypted, this waits until its preferences are
            // ready and refreshes them before loading the token. Exactly one of the two callbacks
            // then runs.
            1 -> {
                val onTokenFailed = target as () -> Unit
                val onTokenReady = argument as (AccessTokenData) -> Unit
                val lib = VkClientAuthLib
                val storage = VkClientAuthLib.getApiConfig().keyValueStorage as? EncryptedKeyValueStorage
                if (storage != null) {
                    val preferences = storage.preferences
                    preferences.awaitReady()
                    preferences.refresh()
                }
                val token = VkClientAuthLib.loadAccessToken(lib)
                if (token == null) {
                    onTokenFailed()
                } else {
                    onTokenReady(token)
                }
            }
            // The account group is added only when block returns an account. The completion flag
            // and latch countdown happen either way, so threads waiting on migrationLatch are
            // released even when there is nothing to migrate.
            2 -> {
                val block = target as () -> AccessTokenData?
                val inter = argument as AccountMigrationHelper
                val account = block()
                if (account != null) {
                    val accountGroup = MultiAccountMapper.toAccountGroup(account)
                    inter.accountStorage.addAccountGroup(accountGroup, false)
                }
                // apply writes asynchronously, so the latch can open before the flag reaches disk.
                inter.preferences.edit().putBoolean("is_migration_completed_key", true).apply()
                inter.migrationLatch.countDown()
            }

            3 -> {
                val appContext = target as Application
                val config = argument as SuperappKitConfig
                val superappConfig = config.superappConfig
                val appInfo = superappConfig.appInfo
                val appName = appInfo.appName
                val isDebug = superappConfig.debugSettings.isDebug
                SuperappLogger.init(appContext, appName, appInfo.appVersion, superappConfig.logSettings, isDebug)
            }

            4 -> {
                val bridge = target as BaseWebBridge
                val obj = argument as JsonObject
                // The payload is nested under "detail", so the page reads it as event.detail. For
                // example, {"a":1} becomes {"detail":{"a":1}}.
                val customEventObject = JsonObject().apply {
                    add("detail", obj)
                }
                // The JsonObject's text is placed directly into the script as a JavaScript object
                // literal.
                val event = "window.dispatchEvent(new CustomEvent('VKWebAppEvent', $customEventObject));"
                // Does nothing when the bridge has no WebView.
                bridge.getWebView()?.let { it.loadUrl("javascript:$event") }
            }

            5 -> {
                // Removes the fullscreen view, hides its container and clears the helper's view
                // and callback references.
                val frameLayout = target as FrameLayout
                val bridgeINFO = argument as FullscreenViewHelper
                frameLayout.removeView(bridgeINFO.customView)
                frameLayout.visibility = View.INVISIBLE
                bridgeINFO.customView = null
                bridgeINFO.customViewCallback = null
            }

            6 -> {
                // only touches the captured values, no further work
                val b = target as PlaybackVideoGraphWrapper.Listener
                val arg = argument as VideoEventData
                b.javaClass
                arg.javaClass
            }

            else -> {
                // Any kind above 6 lands here.
                val context = target as Context
                val msg = argument as String
                context.startActivity(
                    Intent(context as Context, VKConfirmationActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("key_message", msg)
                )
            }
        }
    }
}
