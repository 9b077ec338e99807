package com.vk.core.preference.crypto

import android.content.Context
import java.util.concurrent.ExecutorService

/**
 * Where the kit's encrypted stores are opened: the application context and the executor their
 * reads and writes run on.
 */
object EncryptedPreferencesHolder {
    @Volatile
    var context: Context? = null
        private set

    @Volatile
    var executor: ExecutorService? = null
        private set

    fun initialize(context: Context, executor: ExecutorService) {
        this.context = context.applicationContext
        this.executor = executor
    }
}
