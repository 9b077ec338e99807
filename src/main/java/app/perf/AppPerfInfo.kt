/*
 * Value holder for an app id, a cache flag and an optional track code, with equality, hashing and
 * text built from all three fields.
 */
package app.perf

class AppPerfInfo(
    @JvmField val appId: Long,
    @JvmField val fromCache: Boolean,
    @JvmField val trackCode: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppPerfInfo) return false
        if (appId != other.appId) return false
        if (trackCode != other.trackCode) return false
        return fromCache == other.fromCache
    }

    override fun hashCode(): Int {
        // The hash is (appId hash × 31 + trackCode hash) × 31 + fromCache hash, and a null
        // trackCode adds 0.
        var result = appId.hashCode() * 31
        result = (result + (trackCode?.hashCode() ?: 0)) * 31
        return fromCache.hashCode() + result
    }

    override fun toString(): String {
        return "AppPerfInfo(appId=$appId, trackCode=$trackCode, fromCache=$fromCache)"
    }
}
