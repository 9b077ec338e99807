/*
 * Reports whether pinned home-screen shortcuts can be requested. It returns true only when the
 * shortcut manager supports pin requests and the default home launcher is not on a fixed block
 * list. The answer is computed once and then cached for the life of the process.
 */
package com.vk.core.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.pm.ShortcutManagerCompat

object LauncherChecker {

    private val blockedLaunchers = listOf(
        "com.miui.home",
        "com.mi.android.globallauncher"
    )

    private var cachedResult: Boolean? = null

    fun isHomeLauncherSupported(context: Context): Boolean {
        // thread safety
        return cachedResult ?: synchronized(this) {
            // The second check inside the lock keeps racing first callers from recomputing. After
            // the first call, later launcher changes are not seen.
            cachedResult ?: run {
                val intent = Intent(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME) }
                val defaultLauncher = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                // If no home activity resolves, the name becomes empty, which is not on the block
                // list.
                val defaultPackageName = defaultLauncher?.activityInfo?.packageName.orEmpty()

                ShortcutManagerCompat.isRequestPinShortcutSupported(context) && !blockedLaunchers.contains(defaultPackageName)
            }.also { cachedResult = it }
        }
    }

}
