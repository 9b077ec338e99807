/*
 * Maps the Preferences interface onto one SharedPreferences: reads pass a fallback, and each write
 * opens an editor and commits with apply(), which returns before the disk write ends.
 */
package sharedprefs

import android.content.SharedPreferences
import games.my.cloud.usecases.preferences.api.Preferences

/**
 * Preferences kept in one SharedPreferences file.
 */
class SharedPreferencesAdapter(private val prefs: SharedPreferences) : Preferences {

    // SharedPreferences holds its listeners weakly, so they are kept here.
    private val listeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    override fun getString(key: String): String? = prefs.getString(key, null)

    /**
     * An absent key gives default, so the result is never null.
     */
    override fun getString(key: String, default: String): String = prefs.getString(key, null) ?: default

    override fun setString(key: String, value: String?) = putString(key, value)

    override fun putString(key: String, value: String?) {
        // A null value removes the key, so a later getString(key) returns null.
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    override fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    override fun setLong(value: Long?, key: String) {
        prefs.edit().apply { if (value == null) remove(key) else putLong(key, value) }.apply()
    }

    /**
     * An absent key reads as 0, the same as a stored 0.
     */
    override fun getInt(key: String): Int = prefs.getInt(key, 0)

    override fun putInt(key: String, value: Int?) {
        prefs.edit().apply { if (value == null) remove(key) else putInt(key, value) }.apply()
    }

    override fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun clear() {
        prefs.edit().clear().apply()
    }

    override fun addOnChangeListener(listener: () -> Unit) {
        // The changed key is dropped, so listener runs once for each key that changes.
        val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> listener() }
        listeners += changeListener
        prefs.registerOnSharedPreferenceChangeListener(changeListener)
    }
}
