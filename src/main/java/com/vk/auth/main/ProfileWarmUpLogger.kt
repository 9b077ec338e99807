package com.vk.auth.main

import android.util.Log

/** Logs what the profile warm-up brings back (ProfileWarmUpRunnable); its failures are logged by the subscription. */
object ProfileWarmUpLogger {

    @JvmField
    val errorHandler: (Any?) -> Unit = { Log.d("ProfileWarmUp", "profile loaded: $it") }
}
