/*
 * Describes a key-value store for feature toggles, with user and non-user sections chosen by the
 * user flag, a version, a hash and a FeatureRepository. The Empty instance reports every access
 * and then answers with a default. Because of this, reading toggles before real storage exists
 * fails at once in non-release builds and is only logged in release builds.
 */
package toggle.support

import com.vk.core.apps.BuildInfo
import com.vk.log.L
import com.vk.toggle.internal.storage.FeatureRepository

interface FeatureStorage {

    data class StorageEntry(
            val key: String,
            val value: String
    )

    val repository: FeatureRepository

    var version: Int

    fun store(key: String, value: String, user: Boolean)

    fun load(key: String, user: Boolean): String

    fun invalidate(key: String, user: Boolean)

    fun has(key: String, user: Boolean): Boolean

    fun forEachEntry(onEntry: (StorageEntry) -> Unit, user: Boolean)

    var hash: Long

    fun remove(key: String)

    companion object {
        // Placeholder used until the real storage is set up
        val Empty: FeatureStorage = object : FeatureStorage {

            // The repository wraps this empty storage itself. It is the only member returned
            // without a report.
            private val repo = FeatureRepository(this)

            private fun reportAccess() {
                // error throws IllegalStateException, so in non-release builds the defaults below
                // are never reached.
                if (!BuildInfo.isRelease()) {
                    error(
                        "Access to an empty FeatureStorage is prohibited. " +
                            "It looks like you accessed the ToggleManager before calling the init() method."
                    )
                } else {
                    L.error(
                        "Access to an empty FeatureStorage is prohibited. " +
                            "It looks like you accessed the ToggleManager before calling the init() method."
                    )
                }
            }

            override val repository: FeatureRepository get() = repo

            // In release builds, after the log, callers get 0, "", false or no effect.
            override var version: Int
                get() {
                    reportAccess()
                    return 0
                }
                set(version) {
                    reportAccess()
                }

            override fun has(key: String, user: Boolean): Boolean {
                reportAccess()
                return false
            }

            override fun invalidate(key: String, user: Boolean) {
                reportAccess()
            }

            override fun load(key: String, user: Boolean): String {
                reportAccess()
                return ""
            }

            override fun store(key: String, value: String, user: Boolean) {
                reportAccess()
            }

            override var hash: Long
                get() {
                    reportAccess()
                    return 0
                }
                set(hash) {
                    reportAccess()
                }

            // No entry is kept, so onEntry is never called.
            override fun forEachEntry(onEntry: (StorageEntry) -> Unit, user: Boolean) {
                reportAccess()
            }

            override fun remove(key: String) {
                reportAccess()
            }
        }
    }
}
