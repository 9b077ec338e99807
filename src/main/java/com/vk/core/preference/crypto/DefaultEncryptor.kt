package com.vk.core.preference.crypto

import com.vk.auth.verification.method_selection.impl.GamesPayload
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * AES (CBC) under the key that [keys] holds for each alias.
 */
open class DefaultEncryptor(private val keys: GamesPayload) : Encryptor {
    override fun decrypt(alias: String, data: EncryptionManager.EncryptedData): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, keys.keyFor(alias), IvParameterSpec(data.iv))
        return cipher.doFinal(data.cipherText)
    }
}
