/*
 * Drawable tinting helpers.
 */
package com.vk.core.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

fun Drawable.applyColorFilter(color: Int, mode: PorterDuff.Mode) {
    // Mutating first keeps the filter off other drawables sharing this one's constant state;
    // SRC_IN keeps the drawable's alpha.
    mutate()
    colorFilter = PorterDuffColorFilter(color, mode)
}

fun Drawable.applyTint(color: Int) {
    applyColorFilter(color, PorterDuff.Mode.SRC_IN)
}
