/*
 * Implements the KEEP_SCREEN_ON web request. After validation it sets the keep-screen-on flag on
 * the fragment's activity, replies with success and starts a timer that clears the flag later. The
 * timer's observer is registered with router, and disposing it runs the doOnDispose hook.
 */
package com.vk.superapp.browser.internal.commands

import androidx.fragment.app.Fragment
import com.vk.core.util.Screen
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletableTimer
import java.util.concurrent.TimeUnit
import kotlin.math.min
import org.json.JSONObject
import schedulers.RxSchedulers

class VkUiKeepScreenOnCommand(val fragment: Fragment) : WebCommand() {
    companion object {
        @Suppress("SpellCheckingInspection")
        val ALLOWED_APP_IDS = listOf<Long>(7573939, 7475344, 7405838, 7388073, 7942588, 7914181)
    }

    override fun handleRequest(request: String?) {
        // A null request returns without replying to the bridge.
        request ?: return

        try {
            val timeInSec = JSONObject(request).getInt("time")
            // The request is served only when appDataProvider's elapsedTime is in ALLOWED_APP_IDS.
            // A null value fails this check and gets ACCESS_DENIED.
            if (bridge?.appDataProvider?.elapsedTime in ALLOWED_APP_IDS) {
                // The range is inclusive: 0 and 1800 are accepted, while -1 or 1801 give
                // INVALID_PARAMS.
                if (timeInSec in 0..1800) {
                    keepScreenOn(timeInSec)
                } else {
                    bridge?.sendError(
                        JsApiMethodType.KEEP_SCREEN_ON,
                        VkAppsErrors.Client.INVALID_PARAMS
                    )
                }
            } else {
                bridge?.sendError(
                    JsApiMethodType.KEEP_SCREEN_ON,
                    VkAppsErrors.Client.ACCESS_DENIED
                )
            }
        } catch (e: Exception) {
            // Malformed JSON or a missing or non-integer time ends here as INVALID_PARAMS and is
            // logged.
            bridge?.sendError(
                JsApiMethodType.KEEP_SCREEN_ON,
                VkAppsErrors.Client.INVALID_PARAMS
            )
            WebLogger.logThrowable(e)
        }
    }

    fun keepScreenOn(timeInSec: Int, ) {
        fragment.activity?.let { Screen.setKeepScreenOn(it, true) }
        // Success is sent before the timer starts, so the web side gets its answer immediately.
        bridge?.sendSuccess(
            JsApiMethodType.KEEP_SCREEN_ON,
            JSONObject().put("result", true)
        )

        // The timer counts on the background scheduler and delivers on the main thread. Disposing
        // it runs ReleaseKeepScreenOnRunnable.
        val timer = CompletableObserveOn(
            CompletableTimer(min(timeInSec, 1800).toLong(), TimeUnit.SECONDS, RxSchedulers.background),
            AndroidSchedulers.mainThread()
        ).doOnDispose(ReleaseKeepScreenOnRunnable(this))
        val observer = CallbackCompletableObserver(
            { error ->
                fragment.activity?.let { Screen.setKeepScreenOn(it, false) }
                // On error the flag is cleared here directly, and the error is sent with no
                // callback id.
                bridge?.sendThrowable(JsApiMethodType.KEEP_SCREEN_ON, error, null)
                WebLogger.logThrowable(error)
            },
            ReleaseKeepScreenOnTask(this)
        )
        timer.subscribe(observer)
        router?.add(observer)
    }
}
