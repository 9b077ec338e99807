package com.vk.toggle.internal.storage

import android.content.SharedPreferences

/**
 * Toggle storage on the device's shared preferences: one file per namespace, each toggle kept
 * under its scope ("user:" or "common:") and the hash and version under their own names.
 */
class PreferencesStorage(private val preferences: (String) -> SharedPreferences) : ToggleStorage {

    private fun prefs(namespace: String) = preferences("toggles_$namespace")

    private fun scoped(key: String, user: Boolean) = (if (user) "user:" else "common:") + key

    override fun remove(key: String, namespace: String) {
        prefs(namespace).edit().remove(scoped(key, false)).remove(scoped(key, true)).apply()
    }

    override fun store(key: String, value: String, namespace: String, user: Boolean) {
        prefs(namespace).edit().putString(scoped(key, user), value).apply()
    }

    override fun load(key: String, namespace: String): String? = prefs(namespace).getString(key, null)

    override fun loadWithDefault(key: String, namespace: String, user: Boolean): String? =
        prefs(namespace).getString(scoped(key, user), null)

    override fun loadAll(namespace: String, user: Boolean): ArrayList<Pair<String, String>> {
        val prefix = scoped("", user)
        val result = ArrayList<Pair<String, String>>()
        prefs(namespace).all.forEach { (key, value) ->
            if (key.startsWith(prefix) && value is String) result.add(key.removePrefix(prefix) to value)
        }
        return result
    }

    // ReadWriteSyncFeatureStorage.invalidate calls this to drop the stored value of one scope.
    override fun storeBoolean(key: String, namespace: String, user: Boolean) {
        prefs(namespace).edit().remove(scoped(key, user)).apply()
    }

    override fun storeString(key: String, value: String, namespace: String) {
        prefs(namespace).edit().putString(key, value).apply()
    }
}
