package com.vk.core.preference.crypto

/** Decrypts data encrypted under a key alias. */
interface Encryptor {
    fun decrypt(alias: String, data: EncryptionManager.EncryptedData): ByteArray
}
