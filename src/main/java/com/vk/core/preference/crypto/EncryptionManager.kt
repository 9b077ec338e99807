/*
 * Holds an encrypted value as an initialization vector and its cipher text, with equality and
 * hashing based on array contents. It also rebuilds such a pair from its stored text form.
 */
package com.vk.core.preference.crypto

import android.util.Base64
import java.util.Arrays

interface EncryptionManager {

    class EncryptedData(val iv: ByteArray, val cipherText: ByteArray) {
        /**
         * Arrays are compared by content, because ByteArray equality on its own is by reference.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false

            val that = o as EncryptedData

            if (!Arrays.equals(iv, that.iv)) return false
            if (!Arrays.equals(cipherText, that.cipherText)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = Arrays.hashCode(iv)
            result = 31 * result + Arrays.hashCode(cipherText)
            return result
        }
    }

    companion object {
        /** Reads a stored value written as its iv and cipher text in Base64, joined by ':'. */
        fun parseEncryptedData(value: String): EncryptedData {
            // With limit 2, everything after the first ':' stays in the cipher-text part. Input
            // with no ':' yields one element, and the destructuring then throws
            // IndexOutOfBoundsException.
            val (iv, cipherText) = value.split(':', limit = 2)
            return EncryptedData(Base64.decode(iv, Base64.NO_WRAP), Base64.decode(cipherText, Base64.NO_WRAP))
        }
    }
}
