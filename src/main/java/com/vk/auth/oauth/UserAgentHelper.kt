/*
 * Builds a user-agent string from the SAK version, package name, app build, OS and SDK level, CPU
 * ABI, device, language and screen size.
 */
package com.vk.auth.oauth

import android.content.Context
import android.os.Build
import com.vk.core.util.Screen
import com.vk.superapp.api.core.SuperappApiCore
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

internal object UserAgentHelper {

    fun buildUserAgent(context: Context): String {
        // Any lookup failure gives null, and the build suffix then becomes an empty string.
        val info = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }
        val buildVersion =
            if (info != null) {
                "/${info.versionName}-${info.versionCode}"
            } else {
                ""
            }
        val appInfo = SuperappApiCore.config
        val bundleId = context.packageName
        val osVersion = Build.VERSION.RELEASE
        val sdkVersion = Build.VERSION.SDK_INT
        val abi = Build.CPU_ABI
        val manufacturer = Build.MANUFACTURER
        val device = Build.MODEL
        val lang = System.getProperty("user.language")
        // The larger screen side comes first whatever the orientation, so a 1080x2340 portrait
        // screen is reported as 2340x1080.
        val maxSize = max(Screen.displayMetrics().widthPixels, Screen.displayMetrics().heightPixels)
        val minSize = min(Screen.displayMetrics().widthPixels, Screen.displayMetrics().heightPixels)
        // Locale.US keeps the %d digits in ASCII whatever the device locale. The result has the
        // shape SAK_version(package)/versionName-versionCode (Android release; SDK level; abi;
        // maker model; language; WxH).
        return String.format(
            Locale.US,
            "SAK_%s(%s)%s (Android %s; SDK %d; %s; %s %s; %s; %dx%d)",
            appInfo.sakVersion,
            bundleId,
            buildVersion,
            osVersion,
            sdkVersion,
            abi,
            manufacturer,
            device,
            lang,
            maxSize,
            minSize
        )
    }
}
