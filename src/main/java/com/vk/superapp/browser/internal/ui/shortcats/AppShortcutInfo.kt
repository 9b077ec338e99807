/*
 * Value holder pairing a web app with its shortcut icon, so both travel together out of the
 * icon-loading chain.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import androidx.core.graphics.drawable.IconCompat
import com.vk.superapp.api.dto.app.WebApiApplication

class AppShortcutInfo(val app: WebApiApplication, val icon: IconCompat) {
    /**
     * The Long app id is truncated to Int and folded with the icon hash using the usual 31
     * multiplier.
     */
    override fun hashCode(): Int {
        var result = app.id.toInt()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppShortcutInfo) return false

        if (app != other.app) return false
        if (icon != other.icon) return false

        return true
    }

    override fun toString(): String {
        return "ShortcutInfo(app=$app, icon=$icon)"
    }
}
