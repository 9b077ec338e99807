/*
 * Records which of the requested permissions the caller or this app holds at construction time,
 * split into granted and denied lists, and compares by value.
 */
package com.vk.permission

import android.content.Context
import android.content.pm.PackageManager

class Permissions(context: Context, requested: Iterable<String>) {
    /**
     * Each permission is checked once per list, so requested must be iterable twice. A check that
     * throws RuntimeException counts as not granted and puts the permission in denied.
     */
    val granted = requested.filter {
        try {
            context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        } catch (e: RuntimeException) {
            false
        }
    }
    val denied = requested.filterNot {
        try {
            context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED
        } catch (e: RuntimeException) {
            false
        }
    }
    /**
     * Two instances are equal only when both lists match element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Permissions) return false

        if (granted != other.granted) return false
        if (denied != other.denied) return false

        return true
    }

    override fun hashCode(): Int {
        var result = granted.hashCode()
        result = 31 * result + denied.hashCode()
        return result
    }

    override fun toString(): String {
        return "Permissions(granted=$granted, denied=$denied)"
    }
}
