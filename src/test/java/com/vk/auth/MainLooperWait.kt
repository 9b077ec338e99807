package com.vk.auth

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done], failing with "no [what]" after ten seconds. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "no $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}
