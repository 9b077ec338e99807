/*
 * Tells whether the launcher already has a pinned shortcut for a given web app, by parsing each
 * pinned shortcut's id instead of keeping any record of its own.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import kotlin.collections.getOrNull
import kotlin.text.contains
import kotlin.text.split
import kotlin.text.toLongOrNull

object PinnedShortcuts {
    fun hasPinnedShortcut(context: Context, appId: Long, hash: String?): Boolean {
        // ShortcutManager only exists from API 25, so older devices always report no pinned
        // shortcut.
        if (Build.VERSION.SDK_INT < 25) return false
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
        for (shortcut in manager.pinnedShortcuts) {
            // Ids are split on underscores: for web_app_123_abc the app id 123 is at index 2 and
            // the hash abc at index 3. A null hash argument matches any hash.
            val shortcutsAppId = shortcut.id.split("_").getOrNull(2)?.toLongOrNull()
            val shortcutsHash = shortcut.id.split("_").getOrNull(3) ?: ""
            if (shortcut.id.contains("web_app") && shortcutsAppId != null && shortcutsAppId == appId && (hash == null || shortcutsHash == hash)) {
                return true;
            }
        }

        return false;
    }
}
