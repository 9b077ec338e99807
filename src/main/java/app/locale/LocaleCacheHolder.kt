/*
 * Holds the single shared LocaleListCache for the whole process.
 */
package app.locale

internal object LocaleCacheHolder {
    val instance = LocaleListCache()
}
