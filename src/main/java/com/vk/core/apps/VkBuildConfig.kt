package com.vk.core.apps

/**
 * What the host app's release build says of itself: this app ships through Google Play.
 */
object VkBuildConfig {

    @JvmStatic
    val appStore: Lazy<VkBuildAppStore> = lazyOf(VkBuildAppStore.GOOGLE)
}
