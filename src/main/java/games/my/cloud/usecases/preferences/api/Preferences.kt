/*
 * A string-keyed store. Each writer takes a nullable value, and null removes the key.
 */
package games.my.cloud.usecases.preferences.api

/**
 * A named key-value store. A null value removes its key.
 */
interface Preferences {
    fun getString(key: String): String?
    fun getString(key: String, default: String): String
    fun setString(key: String, value: String?)
    fun putString(key: String, value: String?)
    fun getLong(key: String, default: Long = 0L): Long
    /**
     * Unlike the other writers, setLong takes the value first and the key second.
     */
    fun setLong(value: Long?, key: String)
    fun getInt(key: String): Int
    fun putInt(key: String, value: Int?)
    fun getBoolean(key: String, default: Boolean): Boolean
    fun putBoolean(key: String, value: Boolean)
    fun clear()
    fun addOnChangeListener(listener: () -> Unit)

    interface PreferencesEditor {
        fun setString(key: String, value: String?)
        fun setLong(value: Long?, key: String)
    }
}
