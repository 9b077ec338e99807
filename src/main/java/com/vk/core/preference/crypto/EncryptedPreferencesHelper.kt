package com.vk.core.preference.crypto

import android.content.Context
import java.util.concurrent.ExecutorService

/**
 * Whether the kit's stores are encrypted ([encryptionEnabled], set at the kit start), with the
 * context and executor they are opened with.
 */
object EncryptedPreferencesHelper {
    @Volatile
    var encryptionEnabled = false

    @Volatile
    var context: Context? = null
        private set

    @Volatile
    var executorService: ExecutorService? = null
        private set

    fun initialize(context: Context, executorService: ExecutorService) {
        this.context = context.applicationContext
        this.executorService = executorService
    }
}
