package com.vk.core.apps

/**
 * The store a build of the host app is published in.
 */
enum class VkBuildAppStore {
    GOOGLE,
}
