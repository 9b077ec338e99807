/*
 * Serves one preference file name through two stores: an encrypted store built lazily on first
 * use, and a plain store under a prefixed file name. Reads consult the encrypted store only when
 * it reports the key, and drop to the plain store if that read throws. Writes go through
 * DualWriteEditor, which puts into the encrypted editor and uses the plain editor only when that
 * put throws, while removals and clears hit both. A marker int in the plain store records a failed
 * build, so later instances go straight to the fallback store.
 */
package com.vk.core.preference.crypto

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import com.vk.log.L
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements [SharedPreferences] that wraps encrypted storage.
 * If encrypted storage can't be created, it falls back to [EncryptedPreferencesApi21].
 * If encrypted storage fails during getters or puts, the unencrypted preferences are used instead.
 */
internal class SafeEncryptedPreferences(context: Context, fileName: String) : SharedPreferences {

    /**
     * Built on first access rather than in the constructor, so the lambda may call getPlainPrefs
     * although plainPrefs is declared below. Kotlin's default lazy is synchronized, so concurrent
     * first callers build it once.
     */
    private val encryptedPrefs: Lazy<SharedPreferences> = lazy {
        val plainPrefs = getPlainPrefs()
        // On the main thread this either throws or is only logged, depending on the helper's flag.
        // In the logged case the build still goes ahead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val e = IllegalStateException("Creation of EncryptedPreferencesHelper on main thread!")
            if (EncryptedPreferencesHelper.throwOnMainThread) {
                throw e
            }
            L.error(e)
        }
        // Once a failed build has been recorded, every later instance for this file skips the
        // helper and uses the fallback directly.
        if (plainPrefs.getInt(KEY_ENCRYPTED_PREFS_API, DEFAULT_ENCRYPTED_PREFS_API) == API_BROKEN) {
            plainPrefs.edit().putInt(KEY_ENCRYPTED_PREFS_API, API_BROKEN).apply()
            EncryptedPreferencesApi21(context, fileName)
        } else {
            // The build is tried twice, and only when both attempts throw is the marker written
            // and the fallback used.
            try {
                EncryptedPreferencesHelper.build(context, fileName, plainPrefs)
            } catch (e: Exception) {
                try {
                    // Second attempt before falling back to EncryptedPreferencesApi21
                    EncryptedPreferencesHelper.build(context, fileName, plainPrefs)
                } catch (e: Exception) {
                    L.error(e)
                    // apply persists the marker asynchronously for later instances, while this
                    // instance returns the fallback at once.
                    plainPrefs.edit().putInt(KEY_ENCRYPTED_PREFS_API, API_BROKEN).apply()
                    EncryptedPreferencesApi21(context, fileName)
                }
            }
        }
    }

    /**
     * Plain values live in a separate file named with the prefix, e.g. "plain_settings" for
     * fileName "settings". The broken-build marker key is stored in the same file.
     */
    private val plainPrefs = lazy { context.getSharedPreferences(PLAIN_FILE_NAME_PREFIX + fileName, Context.MODE_PRIVATE) }

    fun getEncryptedPrefs() = encryptedPrefs.value

    fun getPlainPrefs() = plainPrefs.value

    override fun contains(key: String?): Boolean {
        // existsEncrypted turns exceptions into false, so a broken encrypted store still lets the
        // plain check answer.
        return existsEncrypted(key) || getPlainPrefs().contains(key)
    }

    /**
     * Calling edit forces creation of the encrypted store, so the main-thread check in its
     * initializer applies here too.
     */
    @SuppressLint("CommitPrefEdits")
    override fun edit(): SharedPreferences.Editor =
        DualWriteEditor(getEncryptedPrefs().edit(), getPlainPrefs().edit())

    override fun getAll(): MutableMap<String, *> {
        // we probably get an empty map for broken encrypted prefs, so it's not a problem
        val encryptedMap = getEncryptedMapSafe()
        // If the broken-build marker was written, its key is part of this map and so appears in
        // the result.
        val plainMap = getPlainPrefs().all
        val resultingMap = HashMap<String, Any?>(
            encryptedMap.size + encryptedMap.size
        )
        resultingMap.putAll(plainMap)
        // Encrypted entries are put last, so for a key present in both stores the encrypted value
        // wins.
        resultingMap.putAll(encryptedMap)
        return resultingMap
    }

    private fun getEncryptedMapSafe(): Map<String, *> {
        val encryptedPrefs = getEncryptedPrefs()
        // A store that throws while listing is treated as empty, leaving only the plain entries.
        return try {
            encryptedPrefs.all
        } catch (ignored: Exception) {
            emptyMap<String, Any?>()
        }
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean =
        if (existsEncrypted(key)) {
            try {
                getEncryptedPrefs().getBoolean(key, defValue)
            } catch (ignored: Exception) {
                // If the encrypted read throws, this returns the plain store's value, or defValue
                // when the plain store lacks the key.
                getPlainPrefs().getBoolean(key, defValue)
            }
        } else {
            getPlainPrefs().getBoolean(key, defValue)
        }

    override fun getFloat(key: String?, defValue: Float): Float =
        if (existsEncrypted(key)) {
            try {
                getEncryptedPrefs().getFloat(key, defValue)
            } catch (ignored: Exception) {
                getPlainPrefs().getFloat(key, defValue)
            }
        } else {
            getPlainPrefs().getFloat(key, defValue)
        }

    override fun getInt(key: String?, defValue: Int): Int =
        if (existsEncrypted(key)) {
            try {
                getEncryptedPrefs().getInt(key, defValue)
            } catch (ignored: Exception) {
                getPlainPrefs().getInt(key, defValue)
            }
        } else {
            getPlainPrefs().getInt(key, defValue)
        }

    override fun getLong(key: String?, defValue: Long): Long =
        if (existsEncrypted(key)) {
            try {
                getEncryptedPrefs().getLong(key, defValue)
            } catch (ignored: Exception) {
                getPlainPrefs().getLong(key, defValue)
            }
        } else {
            getPlainPrefs().getLong(key, defValue)
        }

    override fun getString(key: String?, defValue: String?): String? =
        if (existsEncrypted(key)) {
            try {
                getEncryptedPrefs().getString(key, defValue)
            } catch (ignored: Exception) {
                getPlainPrefs().getString(key, defValue)
            }
        } else {
            getPlainPrefs().getString(key, defValue)
        }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        return if (existsEncrypted(key)) {
            try {
                getEncryptedPrefs().getStringSet(key, defValues)
            } catch (ignored: Exception) {
                getPlainPrefs().getStringSet(key, defValues)
            }
        } else {
            getPlainPrefs().getStringSet(key, defValues)
        }
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        // The same listener is registered on both stores, so it hears changes from either.
        // Unregistering must pass the same instance to remove it from both.
        getEncryptedPrefs().registerOnSharedPreferenceChangeListener(listener)
        getPlainPrefs().registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        getEncryptedPrefs().unregisterOnSharedPreferenceChangeListener(listener)
        getPlainPrefs().unregisterOnSharedPreferenceChangeListener(listener)
    }

    private fun existsEncrypted(key: String?): Boolean {
        // Any exception raised by the encrypted store's contains is reported as false.
        return PrefsContainsHelper.containsSafely(getEncryptedPrefs(), key)
    }

    companion object {

        /**
         * Stored under KEY_ENCRYPTED_PREFS_API to mark that the helper failed. Any other value,
         * including the default 0, lets a build be attempted.
         */
        private const val API_BROKEN = 21

        private const val DEFAULT_ENCRYPTED_PREFS_API = 0

        private const val PLAIN_FILE_NAME_PREFIX = "plain_"

        private const val KEY_ENCRYPTED_PREFS_API = "____encryptedPrefsApi____"
    }

    class DualWriteEditor(
        val encryptedEditor: SharedPreferences.Editor,
        val plainEditor: SharedPreferences.Editor
    ) : SharedPreferences.Editor {

        /**
         * Set by clear and consumed by apply, which then commits the encrypted editor
         * synchronously instead of applying it.
         */
        val clearPending = AtomicBoolean(false)

        /**
         * Both editors are cleared, because values may sit in either store. A failure on the
         * encrypted side is ignored so that the plain clear still runs.
         */
        override fun clear(): SharedPreferences.Editor {
            clearPending.set(true)
            try {
                encryptedEditor.clear()
            } catch (ignored: Exception) {
            }
            plainEditor.clear()
            return this
        }

        /**
         * Values go only to the encrypted editor, and the plain editor receives them only when
         * that put throws, so a key is normally written to one store. All the put methods follow
         * this rule.
         */
        override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
            try {
                encryptedEditor.putLong(key, value)
            } catch (ignored: Exception) {
                plainEditor.putLong(key, value)
            }
            return this
        }

        override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
            try {
                encryptedEditor.putInt(key, value)
            } catch (ignored: Exception) {
                plainEditor.putInt(key, value)
            }
            return this
        }

        /**
         * Removal runs on both editors, since the key may have been written to either store.
         */
        override fun remove(key: String?): SharedPreferences.Editor {
            try {
                encryptedEditor.remove(key)
            } catch (ignored: Exception) {
            }
            plainEditor.remove(key)
            return this
        }

        override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
            try {
                encryptedEditor.putBoolean(key, value)
            } catch (ignored: Exception) {
                plainEditor.putBoolean(key, value)
            }
            return this
        }

        override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor {
            try {
                encryptedEditor.putStringSet(key, values)
            } catch (ignored: Exception) {
                plainEditor.putStringSet(key, values)
            }
            return this
        }

        override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
            try {
                encryptedEditor.putFloat(key, value)
            } catch (ignored: Exception) {
                plainEditor.putFloat(key, value)
            }
            return this
        }

        override fun putString(key: String?, value: String?): SharedPreferences.Editor {
            try {
                encryptedEditor.putString(key, value)
            } catch (ignored: Exception) {
                plainEditor.putString(key, value)
            }
            return this
        }

        override fun commit(): Boolean {
            // An exception from the encrypted commit counts as a failed commit instead of escaping
            // to the caller.
            val encryptedCommitted = try {
                encryptedEditor.commit()
            } catch (ignored: Exception) {
                false
            }
            // Returns true only if both commits succeed. The plain commit runs whatever the
            // encrypted commit returns.
            val plainCommitted = plainEditor.commit()
            return encryptedCommitted && plainCommitted
        }

        override fun apply() {
            // getAndSet resets the flag, so only the first apply after a clear commits
            // synchronously.
            val clearRequested = clearPending.getAndSet(false)
            // A pending clear of the encrypted storage is committed synchronously
            try {
                if (clearRequested) encryptedEditor.commit() else encryptedEditor.apply()
            } catch (ignored: Exception) {
            }
            plainEditor.apply()
        }
    }

    object PrefsContainsHelper {
        /**
         * Used by existsEncrypted to turn any exception from contains into false.
         */
        fun containsSafely(prefs: SharedPreferences, key: String?): Boolean {
            return try {
                prefs.contains(key)
            } catch (e: Exception) {
                false
            }
        }
    }
}
