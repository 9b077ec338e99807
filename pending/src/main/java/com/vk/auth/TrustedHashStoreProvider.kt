package com.vk.auth

import kotlin.jvm.functions.Function0
import zd.LazyFactory

/**
 * The provider argument is never read; each call returns a new TrustedHashStore.
 */
internal class TrustedHashStoreProvider(provider: DefaultTrustedHashProvider?) :
    Function0<DefaultTrustedHashProvider.TrustedHashStore> {
    override fun invoke(): DefaultTrustedHashProvider.TrustedHashStore {
        val store = DefaultTrustedHashProvider.TrustedHashStore()
        LazyFactory.create(TrustedHashStoreInitializer(null))
        // Runs only after the previous create call returns, so an exception there skips it.
        LazyFactory.create(TrustedHashTag)
        return store
    }
}

// Always fails with a NullPointerException
internal class TrustedHashStoreInitializer(provider: DefaultTrustedHashProvider?) : Function0<Nothing> {
    override fun invoke(): Nothing {
        throw NullPointerException()
    }
}
