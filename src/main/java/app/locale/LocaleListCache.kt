/*
 * Caches a wrapped copy of the default LocaleList and rebuilds it only when
 * LocaleList.getDefault() returns a different instance.
 */
package app.locale

import android.os.LocaleList
import java.util.ArrayList
import app.parcel.ParcelableListReader

internal class LocaleListCache {
    var localeList: LocaleList? = null

    var cache: LocaleListWrapper? = null

    /**
     * Serves here only as the monitor for synchronized.
     */
    val lock = ParcelableListReader(2)

    fun getLocaleList(): LocaleListWrapper {
        val localeList = LocaleList.getDefault()

        synchronized(lock) {
            val cached = cache
            // The check is by identity, not equality, so any new default LocaleList object forces
            // a rebuild.
            if (cached != null && localeList === this.localeList) {
                return cached
            } else {
                val locales = ArrayList<LocaleWrapper>(localeList.size())
                for (i in 0 until localeList.size()) {
                    locales += LocaleWrapper(localeList[i])
                }

                val newCache = LocaleListWrapper(locales)
                this.localeList = localeList
                this.cache = newCache
                return newCache
            }
        }
    }
}
