/*
 * Creates a new TrustedHashState per call and builds a lazy holder around an initializer that
 * throws if read.
 */
package com.vk.auth

internal class TrustedHashStateProvider(provider: DefaultTrustedHashProvider?) :
    Function0<DefaultTrustedHashProvider.TrustedHashState> {
    override fun invoke(): DefaultTrustedHashProvider.TrustedHashState {
        val state = DefaultTrustedHashProvider.TrustedHashState()
        // The lazy value is never read here, so the initializer does not run and the state is
        // returned.
        lazy(TrustedHashStateInitializer(null))
        return state
    }
}

// Always fails with a NullPointerException
internal class TrustedHashStateInitializer(provider: DefaultTrustedHashProvider?) : Function0<Nothing> {
    override fun invoke(): Nothing {
        throw NullPointerException()
    }
}
