package com.vk.core.apps

/**
 * Build type of the host app as the SDK sees it; this app is built as a release.
 */
object BuildInfo {

    @JvmStatic
    var buildType: String = "release"

    /** The store of a debug build; the same as the release build's. */
    @JvmStatic
    val appStore: Lazy<VkBuildAppStore> get() = VkBuildConfig.appStore

    @JvmStatic
    fun isRelease(): Boolean = buildType == "release"
}
