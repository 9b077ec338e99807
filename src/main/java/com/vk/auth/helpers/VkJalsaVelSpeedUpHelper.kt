/*
 * Holds two checks: a stored boolean read from private shared preferences, false when unset, and a
 * feature check for VKC_SILENT_AUTH_SPEED_UP.
 */
package com.vk.auth.helpers

import android.content.Context
import com.vk.toggle.anonymous.SakFeatures

object VkJalsaVelSpeedUpHelper {

    object SilentUserCaching {

        @JvmStatic
        fun isSilentUserCachingEnabled(context: Context): Boolean {
            return context.getSharedPreferences(
                "VkJalsaVelSpeedUpHelper",
                Context.MODE_PRIVATE
            ).getBoolean("key_silent_user_caching", false)
        }
    }

    @JvmField
    val speedUpToggle = lazy {
        SakFeatures.managerSak.isFeatureAvailable(SakFeatures.Type.VKC_SILENT_AUTH_SPEED_UP)
    }
}
