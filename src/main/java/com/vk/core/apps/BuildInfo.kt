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

    /** The social network's own app, when the kit runs inside it; this host is another app. */
    @JvmStatic
    val client: Client? = null

    enum class Client { VK_APP }
}
