package com.vk.core.apps

/**
 * Build type of the host app as the SDK sees it; this app is built as a release.
 */
object BuildInfo {

    @JvmStatic
    var buildType: String = "release"

    @JvmStatic
    fun isRelease(): Boolean = buildType == "release"
}
