/*
 * Handles an API error of one kind by starting the ask-password screen and, if that yields a
 * result and the auth bridge's a() check passes, installing new credentials on the API manager's
 * executor. The error's e bundle supplies the extend_hash and token for the screen. Every other
 * path rethrows the original error.
 */
package app.auth3

import android.content.Context
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.l_2
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.a0_2
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.auth.ui.password.askpassword.a_2
import com.vk.auth.ui.password.askpassword.b_2
import com.vk.auth.ui.password.askpassword.d_2
import com.vk.auth.ui.password.askpassword.f_2
import com.vk.auth.ui.password.askpassword.w_2
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.j_2
import com.vk.superapp.bridges.m_2
import api.request.SuperappBridgeHelper
import app.util2.CoreUtils

class AskPasswordErrorHandler(context: Context) : l_2(context) {
    override fun c(error: com.vk.api.sdk.exceptions.a_2, apiManager: VKApiManager) {
        // Only errors whose a value is 3609 are handled; any other is rethrown unchanged.
        if (error.a != 3609) {
            throw error
        }
        // A missing e bundle and a missing key both end in the empty check, so neither reaches the
        // launch.
        val extendHash = error.e?.getString("extend_hash", null) ?: ""
        if (extendHash.isEmpty()) {
            throw error
        }

        // The token in the error bundle wins; only without it is the first token from the
        // executor's current apiCredentials used.
        val fallbackToken =
            error.e?.getString("access_token", null) ?: SuperappBridgeHelper.getFirstAccessToken(
                apiManager.okHttpExecutor().apiCredentials.value
            )

        // The flag is cleared while the ask-password screen is running and restored once a result is taken
        val startFlag = a0_2.a
        // getAndSet lets only one call launch the screen while the flag is cleared; a second call
        // in that window skips the launch but still reads the result.
        if (startFlag.getAndSet(false)) {
            val appId = SuperappApiCore.b().appId
            VkAskPasswordActivity.a_2.a(a, w_2(fallbackToken, extendHash, appId), null)
        }

        var result: b_2? = null
        try {
            // Any throwable here, a failed cast included, leaves result null, which ends in the
            // rethrow.
            result = a_2.a.a().c() as b_2?
        } catch (ignored: Throwable) {
        } finally {
            // Restoring in finally lets the next error launch the screen even when reading the
            // result failed.
            startFlag.compareAndSet(false, true)
        }

        val resultData: a0_2.d_2? = when (result) {
            is d_2 -> {
                a0_2.d_2.b_2(
                    result.a,
                    result.b,
                    result.c
                )
            }
            is f_2 -> {
                result.a.value
                a0_2.d_2.a_2(
                    result.b,
                    result.c,
                    result.d
                )
            }
            else -> {
                // Any other type, or null, gives no credentials.
                null
            }
        }

        if (resultData != null && (SuperappBridgeHelper.authBridge as j_2).a()) {
            VkClientAuthLib.t(
                resultData.b,
                resultData.a,
                null,
                resultData.c
            )
            var userId: UserId =
                m_2.a_2.a(SuperappBridgeHelper.authBridge).b_5
            // The b, c and a values given to VkClientAuthLib.t are joined with the user id into
            // one credential, passed as a one-item list.
            val credentials = com.vk.api.sdk.d_2(
                resultData.b,
                resultData.c,
                userId,
                resultData.a,
                null
            )
            apiManager.okHttpExecutor().j(CoreUtils.wrapAsList(credentials))
        } else {
            throw error
        }
    }
}
