package com.vk.core.preference.crypto

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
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

    /** Whether opening an encrypted store on the main thread throws (else it is only logged). */
    @Volatile
    var throwOnMainThread = false

    /**
     * The encrypted store [fileName], its values under an AES key the Android keystore holds
     * (made on first use). Throws where the keystore can't give one.
     */
    fun build(context: Context, fileName: String, plainPrefs: SharedPreferences): SharedPreferences {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        val alias = "prefs_$fileName"
        val key = keyStore.getKey(alias, null) as SecretKey? ?: KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore").run {
            init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build()
            )
            generateKey()
        }
        return EncryptedPreferencesApi21(context, fileName, key)
    }
}
