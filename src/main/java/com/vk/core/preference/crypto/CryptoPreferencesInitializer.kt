package com.vk.core.preference.crypto

import android.content.Context
import com.vk.auth.verification.method_selection.impl.GamesPayload
import java.util.concurrent.ExecutorService

/**
 * Opens the encrypted stores: gives [EncryptedPreferencesHelper] the context and executor, then on
 * that executor makes the master key if there is none ([onMasterKeyCreated]); a failure goes to
 * [errorHandler]. Decrypts with the keys of [cryptoHandler].
 */
class CryptoPreferencesInitializer(
    context: Context,
    executor: ExecutorService,
    errorHandler: (Exception) -> Unit,
    cryptoHandler: GamesPayload,
    onMasterKeyCreated: () -> Unit
) : DefaultEncryptor(cryptoHandler) {
    init {
        EncryptedPreferencesHelper.initialize(context, executor)
        executor.execute {
            try {
                if (cryptoHandler.createKeyIfAbsent(MASTER_KEY_ALIAS)) onMasterKeyCreated()
            } catch (e: Exception) {
                errorHandler(e)
            }
        }
    }

    companion object {
        const val MASTER_KEY_ALIAS = "master_key"
    }
}
