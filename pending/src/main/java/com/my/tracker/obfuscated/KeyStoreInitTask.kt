/*
 * Runnable whose kind picks one of two jobs. Kind 0 forwards the three arguments to
 * TrackerStorage.initialize. Any other kind sets up EncryptionManager's Android key store and AES
 * cipher under the manager's write lock, and it does this only while initLatch is still counting.
 */
package com.my.tracker.obfuscated

import com.vk.core.preference.crypto.EncryptionException
import com.vk.core.preference.crypto.EncryptionManager
import java.security.KeyStore
import javax.crypto.Cipher

class KeyStoreInitTask(
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val storage = target as TrackerStorage
                val initializer = firstArg as StorageInitializer
                val listener = secondArg as StorageListener
                TrackerStorage.initialize(storage, initializer, listener)
            }

            else -> {
                val manager = target as EncryptionManager
                @Suppress("UNCHECKED_CAST")
                val onError = firstArg as (EncryptionException) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onCreated = secondArg as () -> Unit

                val lock = manager.lock
                val readLock = lock.readLock()
                val writeLock = lock.writeLock()

                // A read lock cannot be upgraded, so a thread holding two read holds releases both
                // before waiting for the write lock. When it already holds the write lock, the
                // count is 0 because the write lock is reentrant.
                val holdCount = if (lock.writeHoldCount == 0) lock.readHoldCount else 0
                repeat(holdCount) { readLock.unlock() }
                writeLock.lock()
                val barrier = manager.initLatch
                try {
                    // A count of 0 means an earlier run already finished, so this run does no
                    // work.
                    if (barrier.count != 0L) {
                        try {
                            val keyStore = KeyStore.getInstance("AndroidKeyStore")
                            manager.keyStore = keyStore
                            // Loading with null is required before the Android key store can be
                            // queried.
                            keyStore.load(null)
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            manager.cipher = cipher
                            if (!manager.hasMasterKey()) {
                                EncryptionManager.createMasterKey()
                                // Runs only when a new master key was generated.
                                onCreated()
                            }
                        } catch (th: Exception) {
                            // Any failure is passed to onError and not rethrown.
                            onError(EncryptionException("Failed to run init", th))
                        } finally {
                            // Counting down in finally releases threads waiting on the latch even
                            // when setup failed.
                            barrier.countDown()
                        }
                    }
                } finally {
                    // Read holds are restored before the write lock is released. This lets the
                    // caller leave with the same read holds it had on entry.
                    repeat(holdCount) { readLock.lock() }
                    writeLock.unlock()
                }
            }
        }
    }
}
