/*
 * Answers payment-related calls from a web app on the JS bridge: card tokenization checks, a
 * tracker id, and a secure auth token that is read, stored or removed behind biometric checks.
 * Each public method first calls hasAppAccess and then bridge.checkAccess, and does its work only
 * when both pass. Results go back through bridge.respondSuccess, respondWithError or reportFailure
 * under the method's JsApiMethodType. Token reads and writes go through readAuthToken and
 * saveAuthToken, which choose the storage backend from useSuperappStorage. Biometric prompts and
 * most responses run on the main thread, and Rx subscriptions are attached to the host's bridge
 * view.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import androidx.fragment.app.FragmentActivity
import app.bridge.BridgeComponentHolder
import com.vk.api.sdk.utils.VKUtils
import com.vk.core.util.DeviceIdHelper
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationNetworkName
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.VkUiAppIds
import com.vk.superapp.browser.internal.utils.attachTo
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.vkpay.VkPayTokenStorage
import com.vk.superapp.vkpay.VkTouchIdHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import superapp.util.AppUtils
import bridges.SuperappBridges
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * host is mutable and nullable; while it is null, hasAppAccess fails every call without sending
 * any response.
 */
class JsVkPayDelegate(
    @JvmField internal var host: BridgeComponentHolder?,
    @JvmField internal val bridge: JsVkBrowserCoreBridge
) {

    private val lock = Any()
    /**
     * Supplies the three Singles that canAddCard combines: whether the token is free, the wallet
     * id and the stable hardware id.
     */
    private val tapAndPayBridge = SuperappBridges.settingsStore

    // Selects the per-app token storage instead of VkPayTokenStorage; currently always off.
    private val useSuperappStorage: Lazy<Boolean> = lazy { false }

    /**
     * Result of zipping the three tapAndPayBridge lookups; walletId and deviceId reach the
     * response only when tokenIsFree is true.
     */
    data class CanAddCardInfo(
        val tokenIsFree: Boolean,
        val walletId: String,
        val deviceId: String
    )

    /**
     * A null result counts as no stored token, which getSecureTokenInfo reports as "stored":
     * false.
     */
    internal fun readAuthToken(): String? {
        return if (useSuperappStorage.value) {
            val bridgeState = bridge.appBridgeState
            AppUtils.getSecureToken(bridgeState?.elapsedTime)
        } else {
            VkPayTokenStorage.getAuthToken()
        }
    }

    /**
     * The returned flag becomes the "result" field of set and remove responses. On the AppUtils
     * branch it is false only when the bridge has no state, and true after any save.
     * removeSecureToken calls this with a null token.
     */
    private fun saveAuthToken(token: String?): Boolean {
        return if (useSuperappStorage.value) {
            val bridgeState = bridge.appBridgeState
            if (bridgeState == null) {
                false
            } else {
                AppUtils.saveSecureToken(bridgeState.elapsedTime, token)
                true
            }
        } else {
            VkPayTokenStorage.saveAuthToken(token)
        }
    }

    @Throws(JSONException::class)
    fun canAddCard(data: String?) {
        // The app check runs before checkAccess, so an app that is not a pay app gets
        // ACCESS_DENIED and checkAccess is never consulted.
        if (!hasAppAccess(JsApiMethodType.CAN_ADD_VIRTUAL_CARD_EVENT_NAME)) {
            return
        }
        if (!bridge.checkAccess(JsApiMethodType.CAN_ADD_VIRTUAL_CARD_EVENT_NAME, data)) {
            return
        }
        // Malformed data, or a missing "device_tokens" array, throws JSONException out of this
        // method, as @Throws declares, and no bridge response is sent.
        val json = JSONObject(data)
        val productTokens = json.getJSONArray("device_tokens")
        val listOfTokens = Array<String>(productTokens.length()) { index ->
            productTokens.getString(index)
        }
        // The name is upper-cased with Locale.US so the match does not depend on the device
        // locale. For example, "mastercard" becomes "MASTERCARD". A missing or unmatched
        // network_name falls back to MASTERCARD.
        val vkTokenizationNetworkName = VkTokenizationNetworkName.values().find {
            it.name == json.optString("network_name").uppercase(Locale.US)
        } ?: VkTokenizationNetworkName.MASTERCARD
        val response = JSONObject()
        // Fills the shared response object. For example, tokenIsFree = false yields {"result":
        // false} with no wallet or device id.
        val resultWriter: (CanAddCardInfo) -> JSONObject = { addCardInfo ->
            response.put("result", addCardInfo.tokenIsFree)
            if (addCardInfo.tokenIsFree) {
                response.put("client_wallet_id", addCardInfo.walletId)
                response.put("client_device_id", addCardInfo.deviceId)
            }
            response
        }
        // The first zipWith pairs the free flag with the wallet id, and the second adds the device
        // id. If any of the three Singles fails, the chain goes to reportFailure. There is no
        // observeOn, so both callbacks run on the io scheduler.
        tapAndPayBridge.canAddCard(bridge.hostContext!!, listOfTokens, vkTokenizationNetworkName)
            .zipWith(
                tapAndPayBridge.getWalletId(bridge.hostContext!!)
            ) { tokenIsFree, clientWaleId ->
                Pair(tokenIsFree, clientWaleId)
            }.zipWith(
                tapAndPayBridge.getStableHardwareId(bridge.hostContext!!),
            ) { walletTokenIsFreeWalletId, clientDeviceId ->
                CanAddCardInfo(
                    walletTokenIsFreeWalletId.first,
                    walletTokenIsFreeWalletId.second,
                    clientDeviceId
                )
            }
            .map { resultWriter(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { info ->
                    bridge.respondSuccess(
                        JsApiMethodType.CAN_ADD_VIRTUAL_CARD_EVENT_NAME,
                        info
                    )
                },
                { throwable ->
                    bridge.reportFailure(
                        JsApiMethodType.CAN_ADD_VIRTUAL_CARD_EVENT_NAME,
                        throwable,
                        null
                    )
                }
            ).attachTo(host?.bridgeView())
    }

    fun getTrackerId(data: String?) {
        if (!hasAppAccess(JsApiMethodType.MY_TRACKER_ID)) {
            return
        }

        if (!bridge.checkAccess(JsApiMethodType.MY_TRACKER_ID, data)) {
            return
        }

        // A null context becomes an error Single instead of an early return, so that case also
        // reaches reportFailure.
        val context = bridge.hostContext

        (
                if (context != null) {
                    // Results are moved to the main thread before respondSuccess or reportFailure
                    // is called.
                    SuperappBridges.getAnalyticsBridge().getInstanceId(context)
                } else {
                    Single.error<String>(IllegalStateException("No activity associated."))
                })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { userId ->
                    bridge.respondSuccess(
                        JsApiMethodType.MY_TRACKER_ID,
                        JSONObject().apply {
                            put("id", userId)
                        }
                    )
                },
                { throwable ->
                    bridge.reportFailure(JsApiMethodType.MY_TRACKER_ID, throwable, null)
                }
            ).attachTo(host?.bridgeView())
    }

    fun getSecureToken(data: String?) {
        if (!hasAppAccess(JsApiMethodType.SECURE_TOKEN_GET)) {
            return
        }
        if (!bridge.checkAccess(JsApiMethodType.SECURE_TOKEN_GET, data)) {
            return
        }
        // When there is no bridge view or activity, the call is answered with UNKNOWN_ERROR
        // instead of showing a prompt.
        val bridgeView = host?.bridgeView()
        bridgeView?.activity?.let { activity ->
            ThreadUtils.runOnMainThread {
                // The prompt needs a FragmentActivity, so the cast throws if the activity is of
                // another type. Success, error and fail callbacks each get a separate handler that
                // is given this delegate.
                VkTouchIdHelper.Builder().setTitle(activity.getString(R.string.vk_pay_get_token_dialog_title))
                    .setSubtitle(activity.getString(R.string.vk_pay_get_token_dialog_subtitle))
                    .setSuccessCallback(BiometricTokenSuccessHandler(this))
                    .setErrorCallback(SecureTokenGetUnsupportedHandler(this))
                    .setFailCallback(SecureTokenGetUserDeniedHandler(this))
                    .authenticate((activity as FragmentActivity))
            }

        } ?: bridge.respondWithError(
            JsApiMethodType.SECURE_TOKEN_GET,
            VkAppsErrors.Client.UNKNOWN_ERROR.toJSON()
        )
    }

    fun getSecureTokenInfo(data: String?) {
        if (!hasAppAccess(JsApiMethodType.SECURE_TOKEN_GET_INFO)) {
            return
        }
        if (!bridge.checkAccess(JsApiMethodType.SECURE_TOKEN_GET_INFO, data)) {
            return
        }
        // Building and sending the whole response happens on the main thread.
        ThreadUtils.runOnMainThread {
            val activity = host?.bridgeView()?.activity
            val response = JSONObject()
            // A missing activity takes the same branch as a device without biometrics, so the
            // answer is "available": false.
            if (activity != null && VkTouchIdHelper.hasBiometric(activity)) {
                // Once biometrics are present, access_requested and allowed are always true and
                // type is always "finger". Only "stored" and "device_id" vary.
                response.put("available", true)
                response.put("access_requested", true)
                response.put("allowed", true)
                response.put("stored", readAuthToken() != null)
                response.put("type", "finger")
                // With a null id from the provider, the empty string is hashed
                // instead.
                val deviceId = DeviceIdHelper.getDeviceId(activity) ?: ""
                response.put("device_id", VKUtils.MD5.a(deviceId))
            } else {
                response.put("available", false)
            }
            bridge.respondSuccess(JsApiMethodType.SECURE_TOKEN_GET_INFO, response)
        }
    }

    fun removeSecureToken(data: String?) {
        if (!hasAppAccess(JsApiMethodType.SECURE_TOKEN_REMOVE)) {
            return
        }
        if (!bridge.checkAccess(JsApiMethodType.SECURE_TOKEN_REMOVE, data)) {
            return
        }
        val bridgeView = host?.bridgeView()
        // With no bridge view or activity, nothing is sent back for this call.
        bridgeView?.activity?.let {
            ThreadUtils.runOnMainThread {
                // Without biometrics the stored token is left untouched and UNSUPPORTED_PLATFORM
                // is returned.
                if (!VkTouchIdHelper.hasBiometric(it)) {
                    bridge.respondWithError(
                        JsApiMethodType.SECURE_TOKEN_REMOVE,
                        VkAppsErrors.Client.UNSUPPORTED_PLATFORM.toJSON()
                    )
                } else {
                    // Saving a null token is how removal is done; the response carries whether the
                    // save reported success.
                    val result = saveAuthToken(token = null)
                    val response = JSONObject()
                    response.put("result", result)
                    bridge.respondSuccess(JsApiMethodType.SECURE_TOKEN_REMOVE, response)
                }
            }
        }
    }

    fun requestSecureTokenAccess(data: String?) {
        if (!hasAppAccess(JsApiMethodType.SECURE_TOKEN_REQUEST_ACCESS)) {
            return
        }
        if (!bridge.checkAccess(JsApiMethodType.SECURE_TOKEN_REQUEST_ACCESS, data)) {
            return
        }
        val bridgeView = host?.bridgeView()
        // This prompt uses the same title and subtitle as getSecureToken but different success,
        // error and fail handlers. With no activity, no response is sent.
        bridgeView?.activity?.let {
            ThreadUtils.runOnMainThread {
                VkTouchIdHelper.Builder()
                    .setTitle(it.getString(R.string.vk_pay_get_token_dialog_title))
                    .setSubtitle(it.getString(R.string.vk_pay_get_token_dialog_subtitle))
                    .setSuccessCallback(BiometricAccessSuccessHandler(this))
                    .setErrorCallback(SecureTokenRequestUnsupportedHandler(this))
                    .setFailCallback(SecureTokenRequestDeniedHandler(this))
                    .authenticate((it as FragmentActivity))
            }
        }
    }

    @Throws(JSONException::class)
    fun setSecureToken(data: String?) {
        if (!hasAppAccess(JsApiMethodType.SECURE_TOKEN_SET)) {
            return
        }
        if (!bridge.checkAccess(JsApiMethodType.SECURE_TOKEN_SET, data)) {
            return
        }

        // The request needs a "token" key. Null data, or data without the key, is answered with
        // INVALID_PARAMS and the method returns. Malformed JSON throws JSONException before any
        // response is sent.
        val token = if (data != null && JSONObject(data).has("token")) {
            JSONObject(data).getString("token")
        } else {
            bridge.respondWithError(
                JsApiMethodType.SECURE_TOKEN_SET,
                VkAppsErrors.Client.INVALID_PARAMS.toJSON()
            )
            return
        }
        val bridgeView = host?.bridgeView()
        // The token is parsed before the biometric check, so invalid parameters are reported even
        // on devices without biometrics.
        bridgeView?.activity?.let { activity ->
            ThreadUtils.runOnMainThread {
                // The token is stored only on devices with biometrics; otherwise the call gets
                // UNSUPPORTED_PLATFORM and nothing is saved.
                if (!VkTouchIdHelper.hasBiometric(activity)) {
                    bridge.respondWithError(
                        JsApiMethodType.SECURE_TOKEN_SET,
                        VkAppsErrors.Client.UNSUPPORTED_PLATFORM.toJSON()
                    )
                } else {
                    val result = saveAuthToken(token = token)
                    val response = JSONObject()
                    response.put("result", result)
                    bridge.respondSuccess(JsApiMethodType.SECURE_TOKEN_SET, response)
                }
            }
        }
    }

    /**
     * Gate used by every public entry point. A null host returns false silently, while a host
     * whose elapsedTime fails VkUiAppIds.isVkPay gets a client ACCESS_DENIED error.
     */
    private fun hasAppAccess(type: JsApiMethodType): Boolean {
        val host = host ?: return false
        val appId = host.elapsedTime
        val isValidApp = VkUiAppIds.isVkPay(appId)
        return if (isValidApp) {
            true
        } else {
            bridge.respondWithClientError(type, VkAppsErrors.Client.ACCESS_DENIED)
            false
        }
    }

    /**
     * Gives other code in the module access to the bridge this delegate answers through.
     */
    internal fun getJsBridge(): JsVkBrowserCoreBridge = bridge

}
