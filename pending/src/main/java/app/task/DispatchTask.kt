package app.task

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.my.tracker.obfuscated.f0_2
import com.my.tracker.obfuscated.o1_2
import com.vk.api.sdk.ui.VKCaptchaActivity
import com.vk.core.preference.Preference
import io.sentry.P_2
import io.sentry.i_2
import io.sentry.transport.e_2

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [payload].
 */
class DispatchTask(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : Runnable {
    override fun run() {
        // Kinds 0 to 4 pick specific actions; every other value falls to the captcha branch. Each
        // branch casts target and payload, throwing ClassCastException on a mismatched pair.
        when (kind) {
            0 -> {
                // Store the Google advertising id as the device id, if it can be read
                val context = payload as Context
                // Any Throwable while reading the id becomes null, so a failed lookup stores
                // nothing.
                val deviceId = try {
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id
                } catch (e: Throwable) {
                    null
                }
                if (deviceId != null) {
                    Preference.i("device_id_storage", "googleDeviceId", deviceId)
                }
            }
            1 -> f0_2.k(target as f0_2, payload as f0_2.a_2)
            2 -> o1_2.a(target as o1_2, payload as List<*>)
            3 -> (target as i_2).c(payload as P_2)
            4 -> {
                val integration = target as io.sentry.android.core.a_2
                val transport = payload as e_2
                integration.w = transport.d()
                integration.A.set(false)
            }
            else -> {
                val captchaConstant = VKCaptchaActivity.d
                val activity = target as VKCaptchaActivity
                val bitmap = payload as Bitmap
                // Touches views, so this kind needs to run on the main thread.
                activity.b_5.setImageBitmap(bitmap)
                activity.c.visibility = View.GONE
            }
        }
    }
}
