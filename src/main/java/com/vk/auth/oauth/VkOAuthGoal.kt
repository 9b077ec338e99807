package com.vk.auth.oauth

/** What the OAuth host is opened for: signing in, or activating (linking) a provider. */
enum class VkOAuthGoal {
    AUTH,
    ACTIVATION
}
