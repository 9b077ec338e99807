package com.vk.auth

/**
 * The provider argument is never read; each call returns a new TrustedHashStore.
 */
internal class TrustedHashStoreProvider(provider: DefaultTrustedHashProvider?) :
    Function0<DefaultTrustedHashProvider.TrustedHashStore> {
    override fun invoke(): DefaultTrustedHashProvider.TrustedHashStore {
        val store = DefaultTrustedHashProvider.TrustedHashStore()
        lazy(TrustedHashStoreInitializer(null))
        // Runs only after the previous lazy call returns, so an exception there skips it.
        lazy(TrustedHashTag)
        return store
    }
}

// Always fails with a NullPointerException
internal class TrustedHashStoreInitializer(provider: DefaultTrustedHashProvider?) : Function0<Nothing> {
    override fun invoke(): Nothing {
        throw NullPointerException()
    }
}
