package storage

import android.content.SharedPreferences

/**
 * A key-value store kept in encrypted preferences, which open in the background: a reader waits
 * for them ([Preferences.awaitReady]) and re-reads them ([Preferences.refresh]).
 */
class EncryptedKeyValueStorage(val preferences: Preferences) {

    class Preferences(private val open: () -> SharedPreferences) {
        private val ready = java.util.concurrent.CountDownLatch(1)

        @Volatile
        var values: SharedPreferences? = null
            private set

        /** Opens the preferences; readers waiting in [awaitReady] go on. */
        fun open() {
            values = open.invoke()
            ready.countDown()
        }

        fun awaitReady() = ready.await()

        fun refresh() {
            values = open.invoke()
        }
    }
}
