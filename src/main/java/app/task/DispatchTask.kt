package app.task

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.vk.api.sdk.ui.VKCaptchaActivity
import com.vk.core.preference.Preference

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on [target] with [payload]. (Kinds 1 to 4 were MyTracker's and Sentry's own tasks; those
 * libraries hold them.)
 */
class DispatchTask(
    val target: Any?,
    val kind: Int,
    val payload: Any?
) : Runnable {
    override fun run() {
        // Kind 0 stores the device id; every other value falls to the captcha branch. Each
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
                    Preference.putString("device_id_storage", "googleDeviceId", deviceId)
                }
            }
            else -> {
                val captchaConstant = VKCaptchaActivity.answer
                val activity = target as VKCaptchaActivity
                val bitmap = payload as Bitmap
                // Touches views, so this kind needs to run on the main thread.
                activity.image.setImageBitmap(bitmap)
                activity.progress.visibility = View.GONE
            }
        }
    }
}
