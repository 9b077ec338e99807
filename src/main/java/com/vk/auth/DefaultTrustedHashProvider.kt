package com.vk.auth

/**
 * The trusted-hash provider's pieces as its factories create them: the hash builder, its state and
 * its store.
 */
class DefaultTrustedHashProvider {
    class TrustedHashBuilder

    class TrustedHashState

    class TrustedHashStore
}
