package com.vk.auth.oauth

/**
 * An OAuth service's silent-auth provider, named by its class; [JalsaVelInfoProviderLoader] makes it.
 */
class ProviderInfo(val className: String)
