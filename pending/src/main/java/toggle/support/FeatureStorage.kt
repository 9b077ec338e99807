package toggle.support

import com.vk.core.apps.BuildInfo
import com.vk.log.L
import com.vk.toggle.internal.storage.FeatureRepository

internal interface FeatureStorage {

    data class StorageEntry(
            val key: String,
            val value: String
    )

    fun repository(): FeatureRepository

    fun setVersion(version: Int)

    fun getVersion(): Int

    fun putFlag(key: String, value: Boolean)

    fun getFlag(key: String, lazy: Boolean): Boolean

    fun putString(key: String, value: String, lazy: Boolean)

    fun getString(key: String, lazy: Boolean): String

    fun getHash(): Long

    fun setHash(hash: Long)

    fun observe(onChange: (Any?) -> Unit, multiProcess: Boolean)

    fun remove(key: String)

    companion object {
        // Placeholder used until the real storage is set up
        val Empty: FeatureStorage = object : FeatureStorage {

            // The repository is built over this placeholder itself, and repository() is the one
            // member that never reports access.
            private val repo = FeatureRepository(this)

            // In non-release builds every access throws IllegalStateException via error(); release
            // builds only log and let the caller go on with fixed defaults.
            private fun reportAccess() {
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

            override fun repository(): FeatureRepository = repo

            // Writes are dropped, so nothing set here reaches later reads.
            override fun setVersion(version: Int) {
                reportAccess()
            }

            // Release builds read every flag as off.
            override fun getFlag(key: String, lazy: Boolean): Boolean {
                reportAccess()
                return false
            }

            override fun putFlag(key: String, value: Boolean) {
                reportAccess()
            }

            override fun getString(key: String, lazy: Boolean): String {
                reportAccess()
                return ""
            }

            override fun putString(key: String, value: String, lazy: Boolean) {
                reportAccess()
            }

            // Hash and version read as 0 in release builds.
            override fun getHash(): Long {
                reportAccess()
                return 0
            }

            override fun setHash(hash: Long) {
                reportAccess()
            }

            // No listener is kept, so onChange is never called.
            override fun observe(onChange: (Any?) -> Unit, multiProcess: Boolean) {
                reportAccess()
            }

            override fun getVersion(): Int {
                reportAccess()
                return 0
            }

            override fun remove(key: String) {
                reportAccess()
            }
        }
    }
}
